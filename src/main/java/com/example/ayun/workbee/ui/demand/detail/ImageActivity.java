/*
 * Shows a full-screen, swipeable image viewer for the URLs in the "imageUrlList" extra, opening at
 * the "position" extra, which defaults to 0. initView runs only when the list is present, so a
 * missing list leaves the layout empty. Each page is a PhotoView that is created when the pager
 * asks for it and removed when the pager destroys it, and tapping any page closes the activity.
 */
package com.example.ayun.workbee.ui.demand.detail;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.utils.StatusBarUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class ImageActivity extends BaseActivity {
  private ArrayList<String> imageUrlList;
  private int               position;
  
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image);
    StatusBarUtil.setFull(this);
    // Returns null when the extra is absent; the check below then skips initView entirely.
    imageUrlList = getIntent().getStringArrayListExtra("imageUrlList");
    
    position = getIntent().getIntExtra("position", 0);
    if (imageUrlList != null) {
      initView();
    }
  }
  
  private void initView() {
    
    ViewPager viewPager = findViewById(R.id.vp);
    viewPager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return imageUrlList.size();
      }
      
      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
      
      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        // A null or empty URL leaves that page blank; otherwise Glide loads the image and shows
        // the error image if the load fails.
        if (!TextUtils.isEmpty(imageUrlList.get(position))) {
          Glide.with(container.getContext()).load(imageUrlList.get(position)).error(R.mipmap.ic_image_error).into(photoView);
        }
        // The page is added to the container here, because the pager expects instantiateItem to
        // attach its own view.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            ImageActivity.this.finish();
          }
        });
        return photoView;
      }
      
      @Override
      public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the view itself, so identity comparison is
        // enough to match a page.
        return view == object;
      }
    });
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      
      }
      
      @Override
      public void onPageSelected(int i) {
      }
      
      @Override
      public void onPageScrollStateChanged(int i) {
      }
    });
    // Runs after the adapter is set, so the pager opens on the requested image rather than the
    // first one.
    viewPager.setCurrentItem(position);
    
  }
  
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }
}
