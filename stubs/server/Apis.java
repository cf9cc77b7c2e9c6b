// Registers every part of the replacement backend's API.
package server;

class Apis {
    static void registerAll(BackendServer server) {
        UserApi.register(server);
        MineApi.register(server);
        PostingApi.register(server);
        JobApi.register(server);
    }
}
