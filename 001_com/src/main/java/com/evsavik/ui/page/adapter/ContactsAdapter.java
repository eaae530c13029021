/*
 * Shows brands grouped by their index string: the outer adapter has one row per brand, but only
 * the first row of each run of equal indexes is visible. That row shows the index header and a
 * nested three-column grid of every brand with that index. The nested BrandAdapter builds its list
 * by filtering the outer list, so both adapters read the same `brands`. Tapping a logo opens
 * SearchActivity with the brand id and posts a "reSearch" event. The context captured when a
 * holder is created is later used by binding and click handlers.
 */
package com.evsavik.ui.page.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.evsavik.model.network.domain.response.page.BrandListBean;
import com.evsavik.ui.search.SearchActivity;
import com.evsavik.ui.search.entity.SearchParamsEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import evsavik.com.framework.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {
    Context context;
    private int layoutId;
    private List<BrandListBean.DataBean> brands;
    /**
     * Holds the index of the most recently bound header row; it is set just before being passed to
     * the nested adapter.
     */
    String index = "";
    private BrandAdapter mAdapter;

    public ContactsAdapter(List<BrandListBean.DataBean> brands, int layoutId) {
        this.brands = brands;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ContactsAdapter.ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Stored here because the nested grid and the click handlers need a context, and creation
        // always precedes binding for a holder.
        context = parent.getContext();
        View view = inflater.inflate(layoutId, null);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsAdapter.ContactsViewHolder holder, final int position) {
        BrandListBean.DataBean bean = brands.get(position);
        // Example: with indexes A, A, B, position 0 shows header "A" with a grid of both A brands,
        // position 1 is hidden, and position 2 shows "B". If equal indexes were not adjacent, a
        // later run would show a second header with the same full grid.
        if (position == 0 || !brands.get(position - 1).getIndex().equals(bean.getIndex())) {// 设置悬停栏内容
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.brandRV.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(bean.getIndex());
            index = bean.getIndex();
            // A new nested adapter is built on every header bind, rescanning the whole outer list.
            holder.brandRV.setAdapter(new BrandAdapter(index));
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            holder.brandRV.setLayoutManager(manager);
            holder.brandRV.setItemAnimator(new DefaultItemAnimator());
        } else {
            // These rows show nothing, because their brand already appears in the grid of the
            // run's first row.
            holder.tvIndex.setVisibility(View.GONE);
            holder.brandRV.setVisibility(View.GONE);

        }
    }


    @Override
    public int getItemCount() {
        return brands.size();
    }

    //子类viewholder及构造方法：
    class ContactsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvIndex;
        public RecyclerView brandRV;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
            brandRV = (RecyclerView) itemView.findViewById(R.id.rv_brand);
        }
    }

    public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.VH> {
        private List<BrandListBean.DataBean> mDatas;

        /**
         * Copies, in order, every brand in the outer list whose index equals the given one; the
         * result is fixed after construction.
         */
        public BrandAdapter(String index) {
            List<BrandListBean.DataBean> s = new ArrayList<BrandListBean.DataBean>();
            for (int i = 0; i < brands.size(); i++) {
                if (index.equals(brands.get(i).getIndex())) {
                    s.add(brands.get(i));
                }
            }
            mDatas = s;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = null;
            VH vh = null;
            // Inflated against the parent without attaching, since RecyclerView attaches item
            // views itself.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_brandinfo, parent, false);
            vh = new VH(v);

            return vh;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            new ImageUtils().loadImage(mDatas.get(position).getBrandLogoUrl(), holder.brandImg);
            holder.brandImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads `mDatas` at tap time, which is safe to index because the
                    // list never changes after construction.
                    context.startActivity(new Intent(context, SearchActivity.class).putExtra("BRAND_ID", mDatas.get(position).getId()));
                    // The brand id goes in the eighth argument; every other string is empty except
                    // the two "0" values, and the last argument is null.
                    LiveEventBus.get("reSearch").post(new SearchParamsEntity(
                            "", "", "",
                            "", "", "",
                            "", mDatas.get(position).getId(), "",
                            "", "", "",
                            "", "",
                            "", "", "",
                            "", "",
                            "0", "0", null));
                }
            });
            holder.brandName.setText(mDatas.get(position).getBrandName());
        }

        public class VH extends RecyclerView.ViewHolder {
            public ImageView brandImg;
            public TextView brandName;

            public VH(View v) {
                super(v);
                brandImg = (ImageView) v.findViewById(R.id.iv_brand_img);
                brandName = (TextView) v.findViewById(R.id.tv_brand_name);
            }
        }
    }


}
