package com.example.ayun.workbee;

import static com.example.ayun.workbee.AppRun.open;
import static com.example.ayun.workbee.AppRun.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.ayun.workbee.ui.home.HomeF2Fragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The taps of the mine tab's tests: the tab itself, screens opened and closed, pickers, list rows. */
final class MineRun {
    private MineRun() {
    }

    /** Shows the mine tab of the main screen and returns it. */
    static View mine(Activity main) {
        main.findViewById(R.id.Nav_mineRl).performClick();
        AppRun.await(() -> true);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeF2Fragment) return f.getView();
        }
        throw new AssertionError("no mine tab");
    }

    /** Signs out through the settings screen and returns the login screen that the main screen then opens. */
    static Activity signOut(View mine) {
        tap(open(mine, R.id.iv_setting), R.id.tv_logout);
        AppRun.next();
        return AppRun.next();
    }

    /** Waits for a screen to close, hands its result to the one that opened it, and shows that one again. */
    static Activity back(Activity parent, Activity child) {
        AppRun.back(parent, child);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(parent);
        AppRun.await(() -> true);
        return parent;
    }

    /** Turns the wheels of the open picker to the given positions and confirms it. */
    static void pick(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        AppRun.confirm();
    }

    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The texts of each row that a list shows now. */
    static List<List<String>> rows(Activity screen, int id) {
        RecyclerView rv = screen.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) rows.add(AppRun.texts(rv.getChildAt(i)));
        return rows;
    }

    /** The rows of a list once it has n. */
    static List<List<String>> rows(Activity screen, int id, int n) {
        AppRun.await(() -> rows(screen, id).size() == n);
        return rows(screen, id);
    }

    /** Waits until a list shows these rows. */
    static void shows(Activity screen, int id, List<?> expected) {
        try {
            AppRun.await(() -> expected.equals(rows(screen, id)));
        } catch (AssertionError e) {
            assertEquals(expected, rows(screen, id));
        }
    }

    /** Taps row i of a list laid out by rows. */
    static void tapRow(Activity screen, int id, int i) {
        ((RecyclerView) screen.findViewById(id)).getChildAt(i).performClick();
        AppRun.await(() -> true);
    }

    /** Taps row i of a list laid out by rows and returns the screen it opens. */
    static Activity row(Activity screen, int id, int i) {
        tapRow(screen, id, i);
        return AppRun.next();
    }
}
