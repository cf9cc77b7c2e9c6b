/*
 * Pages through a fixed list of prebuilt views and supplies a title for each page. Each view also
 * serves as its page key: instantiateItem adds it to the container and returns it,
 * isViewFromObject compares by identity, and destroyItem removes it again.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ProjectVPAdapter extends PagerAdapter {

    ArrayList<View> views;
    /**
     * Page titles, indexed like views, so the array needs at least views.size() entries.
     */
    String[] strings;

    public ProjectVPAdapter(ArrayList<View> views, String[] strings) {
        this.views = views;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return strings[position];
    }
}
