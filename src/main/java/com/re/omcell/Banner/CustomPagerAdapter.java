/*
 * Feeds a ViewPager with stretched banner images. It creates a fresh ImageView for each page the
 * pager asks for and removes that view again when the pager drops the page.
 */
package com.re.omcell.Banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.re.omcell.Util.ApplicationConstant;

import java.util.ArrayList;

/**
 * One banner image a page, loaded from baseUrl followed by the image path.
 */
public class CustomPagerAdapter extends PagerAdapter {
    private ArrayList<GalleryObject> imageList;
    private Context mContext;

    public CustomPagerAdapter(ArrayList<GalleryObject> imageList, Context mContext) {
        this.imageList = imageList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The count follows the list passed to the constructor, which is kept itself, not copied,
        // so later changes to it need notifyDataSetChanged.
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key that instantiateItem returns is the ImageView itself, so a page matches its key
        // only when both are the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // FIT_XY stretches each image to fill the page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The URL is baseUrl with the item's path appended and no separator added, so one of the
        // two must carry the slash. DiskCacheStrategy.ALL keeps both the downloaded and the
        // resized image on disk.
        Glide.with(mContext).load(ApplicationConstant.INSTANCE.baseUrl + imageList.get(position).getPath())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts the key back to the View that instantiateItem added to the container.
        container.removeView((View) object);
    }
}
