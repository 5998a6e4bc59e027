// Stand-in for the XBanner library: a banner that pages through the pages it is given (one ImageView each,
// filled by the caller's loadImage adapter) and reports a tap on a page to the item click listener. With no
// pages it shows the placeholder image.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final List<BaseBannerInfo> pages = new ArrayList<>();
    private final ViewPager2 pager;
    private final ImageView placeholder;
    private XBannerAdapter imageLoader;
    private OnItemClickListener clickListener;

    public XBanner(Context context) {
        this(context, null);
    }

    /**
     * Neither attrs nor auto-play, endless looping or indicator dots are handled here, so pages
     * turn only by swiping. XBanner reads its XML attributes and by default turns pages by itself
     * and loops.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setAdapter(new PageAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        placeholder = new ImageView(context);
        placeholder.setVisibility(GONE);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerPlaceholderImg(int resId, ImageView.ScaleType scaleType) {
        placeholder.setImageResource(resId);
        placeholder.setScaleType(scaleType);
        placeholder.setVisibility(pages.isEmpty() ? VISIBLE : GONE);
    }

    public void setBannerData(List<? extends BaseBannerInfo> models) {
        pages.clear();
        if (models != null) {
            pages.addAll(models);
        }
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        placeholder.setVisibility(pages.isEmpty() && placeholder.getDrawable() != null ? VISIBLE : GONE);
    }

    public void loadImage(XBannerAdapter adapter) {
        imageLoader = adapter;
        RecyclerView.Adapter<?> pageAdapter = pager.getAdapter();
        if (pageAdapter != null) {
            pageAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseBannerInfo model = pages.get(position);
            View view = holder.itemView;
            view.setContentDescription(model.getXBannerTitle());
            if (imageLoader != null) {
                imageLoader.loadBanner(XBanner.this, model, view, position);
            }
            view.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(XBanner.this, pages.get(pos), v, pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }
}
