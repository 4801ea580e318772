/*
 * Runs a banner carousel that shows one image page per advert in a ViewPager, with a row of dot
 * indicators below it and a timer that turns the pages. Either updateView overload copies the
 * adverts into list, builds matching ImageViews and dots, installs a fresh adapter over those
 * views and restarts the timer through onStart. The timer's ScrollTask runs on its own thread: it
 * advances currentItem and posts a message, and the handler then moves the pager on the thread
 * that created this view. MyPageChangeListener writes the selected position back into currentItem,
 * so swipes and auto-scroll share one counter; it also moves the dot highlight and reports taps to
 * the callback. onStop ends the timer, and setCallback should be called before any page can be
 * tapped.
 */
package com.sl.sellmachine.ui.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sl.sellmachine.ui.imageloader.ImageLoaderFactory;
import com.sl.sellmachine.ui.imageloader.ImageLoaderWrapper;
import com.sl.sellmachine.util.LogUtil;
import com.sl.sellmachine.util.StringUtil;
import com.daldevel.jlt.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HomeAdView50 extends LinearLayout {

    private ViewPager viewPager;
    private FrameLayout frameView;
    private LinearLayout dotLayout;
    private View dot;
    /**
     * One ImageView per advert, in the same order as list; the adapter hands these views to the
     * pager as its pages.
     */
    private List<View> views = new ArrayList<>();
    /**
     * One indicator view per advert, indexed like views so a page position selects its dot.
     */
    private List<View> dots = new ArrayList<>();
    /**
     * Copy of the adverts from the last non-empty update; its size is the adapter's page count.
     */
    private List<AdvertInfo> list = new ArrayList<>();
    private Context context;    //上下文
    //轮播条目
    private int currentItem;
    //定时任务
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Receives the tapped page index; it is set only through setCallback.
     */
    private AdviewCallback callback;

    /**
     * Inflates the layout into this view and sets an adapter while the lists are still empty, so
     * the pager starts with zero pages; an exception from setAdapter is only logged.
     */
    public HomeAdView50(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.advert_layout_50, this);
        dotLayout = findViewById(R.id.dotLayout);
        viewPager = findViewById(R.id.vp);
        try {
            viewPager.setAdapter(new MyAdapter());
        }catch (Exception e){
            LogUtil.i(e.getLocalizedMessage());
        }
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
    }

    /**
     * Rebuilds pages and dots from advertInfos. isShopDetail selects filePath over pic1 as the
     * image source. An empty list leaves the old adverts, pages, dots and timer untouched.
     */
    public void updateView(List<AdvertInfo> advertInfos, boolean isShopDetail) {
        LogUtil.i("====updateView===="+advertInfos.size());
        if(advertInfos.size()==0) {//列表为空不更新
            return;
        }
        list.clear();
        list.addAll(advertInfos);
        views.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            final AdvertInfo info = list.get(i);
            ImageView imgView = new ImageView(context);
            // With isShopDetail the image comes from filePath, otherwise from pic1.
            ImageLoaderFactory.getLoader().displayImage(imgView, isShopDetail?info.getFilePath():info.getPic1(), null);
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            views.add(imgView);
            //添加点击事件
            if (views.size() == 1) {
                views.get(0).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.i("=pos11=");
                        // A tap on the first page is forwarded only when that advert has a
                        // non-empty pic1.
                        if(!StringUtil.isStringEmpty(list.get(0).getPic1())) {
                            callback.gotoAdDetail(0);
                        }
                    }
                });
            }
        }
        //添加点
        dots.removeAll(dots);
        dotLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            dot = new View(getContext());
            // Dots are 20 by 20 pixels with 5 pixels on each side, so three adverts give a row 90
            // pixels wide.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(5,0,5,0);
            dot.setLayoutParams(params);
            // the new adapter shows page 0 without a page-selected event, so its dot is set here
            dot.setBackgroundResource(i == 0 ? R.drawable.dot_focused : R.drawable.dot_normal);
            dotLayout.addView(dot);
            dots.add(dot);
        }
        // A new adapter instance makes the pager fetch its count and pages again from the rebuilt
        // views.
        viewPager.setAdapter(new MyAdapter());
        onStart();
    }

    /**
     * Differs from the other overload in three ways: it uses pic1 and falls back to filePath when
     * pic1 is empty, it shows the banner drawable while loading and on error, and it crops to fill
     * the view instead of stretching.
     */
    public void updateView(List<AdvertInfo> advertInfos){
        LogUtil.i("====updateView===="+advertInfos.size());
        if(advertInfos.size()==0) {//列表为空不更新
            return;
        }
        list.clear();
        list.addAll(advertInfos);
        views.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            final AdvertInfo info = list.get(i);
            ImageView imgView = new ImageView(context);
            ImageLoaderWrapper.DisplayOption option = new ImageLoaderWrapper.DisplayOption();
            option.loadErrorResId=R.mipmap.banner;
            option.loadingResId=R.mipmap.banner;
            // For example, pic1 "" with filePath "a.jpg" loads "a.jpg".
            ImageLoaderFactory.getLoader().displayImage(imgView,StringUtil.isStringEmpty(info.getPic1())?info.getFilePath():info.getPic1(), option);
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(imgView);
            //添加点击事件
            if (views.size() == 1) {
                views.get(0).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.i("=pos11=");
                        if(!StringUtil.isStringEmpty(list.get(0).getPic1())) {
                            callback.gotoAdDetail(0);
                        }
                    }
                });
            }
        }
        //添加点
        dots.removeAll(dots);
        dotLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(5,0,5,0);
            dot.setLayoutParams(params);
            // the new adapter shows page 0 without a page-selected event, so its dot is set here
            dot.setBackgroundResource(i == 0 ? R.drawable.dot_focused : R.drawable.dot_normal);
            dotLayout.addView(dot);
            dots.add(dot);
        }
        viewPager.setAdapter(new MyAdapter());
        onStart();
    }

    public void setCallback(AdviewCallback callback) {
        this.callback = callback;
    }

    //自定义的ViewPager适配器
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list!=null?list.size():0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        //载入页面;
        @Override
        public Object instantiateItem(View container, int position) {
            Object obj = null;
            // Before the first update there are no views, and null is returned instead of a page.
            if (views.size() == 0) {
                return obj;
            }
            ((ViewPager) container).addView(views.get(position));
            obj = views.get(position);
            return obj;
        }

        //销毁页面;
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }

    }

    //页面改变与点停止移动状态的监听
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(final int position) {
            //这里写上更新状态的代码
            currentItem = position;
            if (list.get(position)!=null&&!StringUtil.isStringEmpty(list.get(position).getTitle())) {
            }

            if (list!=null||list.size()>0){
                // Every dot is reset before the selected one is highlighted, so exactly one dot
                // shows focus.
                for (int i = 0; i < dots.size(); i++) {
                    dots.get(i).setBackgroundResource(R.drawable.dot_normal);
                }
                dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            }
            // Replaces the page's tap handler on each selection so that it reports this position.
            views.get(position).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i("=pos=" + position);
                    callback.gotoAdDetail(position);
                }
            });

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    /**
     * 利用线程池定时执行动画轮播
     */
    public void onStart() {
        LogUtil.i("=onStart="+views.size());
        // Shuts down any earlier executor first, so repeated updates do not leave two timers
        // running.
        onStop();
        // A single page gets no timer. Otherwise the first tick comes after 1 second and then one
        // every 3 seconds.
        if(views.size()>1) {
            scheduledExecutorService = Executors
                    .newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 3,
                    TimeUnit.SECONDS);
        }
    }

    /**
     * 停止轮播
     */
    public void onStop() {
        if(scheduledExecutorService!=null){
            // shutdown stops further ticks; the field still refers to the stopped executor until
            // onStart replaces it.
            scheduledExecutorService.shutdown();
        }
    }

    private class ScrollTask implements Runnable {

        @Override
        public void run() {
            synchronized (viewPager) {
                // Wraps around the page count; with 3 pages the counter goes 0, 1, 2, 0. Only the
                // counter changes here, because views may not be touched from this background
                // thread.
                currentItem = (currentItem + 1) % views.size();
                handler.obtainMessage().sendToTarget();
            }
        }

    }

    /**
     * Created with no Looper argument, so it handles messages on the thread that constructed this
     * view; that is where the pager is moved to currentItem.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            viewPager.setCurrentItem(currentItem);
        }
    };

    public interface AdviewCallback{
        /**
         * index is the position in the advert list passed to the last updateView call.
         */
        void gotoAdDetail(int index);
    }



}
