// Small replacement of the view-binding interface, written for this project from its callers.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
