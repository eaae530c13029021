/*
 * Shows a list of TabBean.DataBean entries in a RecyclerView and picks one of two row layouts from
 * each entry's type string. getItemViewType maps "goods" to TYPE_GOODS and anything else to
 * TYPE_IMAGE. onCreateViewHolder then inflates the goods-card layout or the image layout to match.
 * The list passed to the constructor is kept as the adapter's own list and is later changed in
 * place by setData and addData, so the caller's list object changes with it.
 */
package com.evsavik.ui.component.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.evsavik.model.network.domain.response.page.TabBean;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter {
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_IMAGE = 2;


    Context context;

    /**
     * This is the caller's list, not a copy. It must support clear and addAll, because setData and
     * addData modify it; an unmodifiable list would throw UnsupportedOperationException there.
     */
    List<TabBean.DataBean> dataBeans;
    public TabAdapter( Context context, List<TabBean.DataBean> data) {
        this.context = context;

        dataBeans = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GOODS) {
            // Inflating with a null root means the layout's root layout params are not resolved
            // against the RecyclerView parent.
            View view = View.inflate(parent.getContext(), R.layout.item_common_good, null);
            return new GoodsHolder(view);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.item_common_img, null);
            return new ImageHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; a null list passed to the constructor makes this throw.
        return dataBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // equals is called on the entry's own type value, so a null type throws here. Any other
        // non-"goods" value, such as "image" or "banner", falls through to TYPE_IMAGE.
        if (dataBeans.get(position).getType().equals("goods")) {
            return TYPE_GOODS;
        } else {
            return TYPE_IMAGE;
        }
    }

    /**
     * Clears and refills the same list object; a caller passing that same list keeps its contents.
     */
    public void setData(List<TabBean.DataBean> data) {
        if (data != this.dataBeans) {
            this.dataBeans.clear();
            this.dataBeans.addAll(data);
        }
        // Redraws every row, not only a changed range, and does so even when the same list was
        // passed in and nothing was replaced.
        this.notifyDataSetChanged();
    }

    /**
     * Appends without removing duplicates, so passing the same entries twice shows them twice; the
     * whole list is then redrawn.
     */
    public void addData(List<TabBean.DataBean> data) {
        this.dataBeans.addAll(data);
        this.notifyDataSetChanged();
    }


    /**
     * Holds the goods-card child views, each looked up once by id when the holder is created.
     */
    private class GoodsHolder extends RecyclerView.ViewHolder {

        // 1商品
        private ConstraintLayout clGood;
        private ImageView ivGood;
        private ImageView ivGoodPromotionSign;//活动标识 （一口价 促销 秒杀 POP）
        private TextView tvGoodGroup;
        private TextView tvGoodRate;//好评率
        private TextView tvGoodName;
        private TextView tvGoodPrice;//价格
        private TextView tvGoodCouponSign;//优惠券
        private TextView tvGoodAdjustPrice;//调价信息
        private TextView tvGoodStoreName;

        public GoodsHolder(View itemView) {
            super(itemView);
            clGood = itemView.findViewById(R.id.cl_good);
            ivGood = itemView.findViewById(R.id.iv_common_good);
            ivGoodPromotionSign = itemView.findViewById(R.id.iv_commom_good_promotion_sign);
            tvGoodGroup = itemView.findViewById(R.id.tv_common_good_group);
            tvGoodRate = itemView.findViewById(R.id.tv_common_good_goodsRate);
            tvGoodName = itemView.findViewById(R.id.tv_common_good_name);
            tvGoodPrice = itemView.findViewById(R.id.tv_common_good_price);
            tvGoodCouponSign = itemView.findViewById(R.id.tv_common_good_coupon_sign);
            tvGoodAdjustPrice = itemView.findViewById(R.id.tv_common_good_adjust_price);
            tvGoodStoreName = itemView.findViewById(R.id.tv_common_good_storename);

        }
    }


    private class ImageHolder extends RecyclerView.ViewHolder {
        private ImageView deleteImg;     //删除按钮

        private TextView categoryTv;     //事项分类
        private TextView commentTv;      //意见说明
        private LinearLayout rightLayout; //回复 （无/有）
        private TextView rightTv;         //回复
        private ImageView rightImg;       //回复（无/有 icon）
        private TextView timeTv;          //提交时间

        public ImageHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
