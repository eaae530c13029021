/*
 * RecyclerView adapter for express tracking entries. Each row shows a date and a time split from
 * one timestamp, the status text, and connector lines above and below. Rows read the list passed
 * to the constructor. setData replaces that list's contents in place and refreshes every row.
 * Phone links in the status text open a confirmation dialog that can launch the dialer, while mail
 * and web link clicks do nothing.
 */
package com.evsavik.ui.order.express.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.evsavik.model.network.domain.response.order.ExpressDetailBean;
import com.evsavik.ui.order.express.view.LinkTextView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * This is the same list object the caller passed in, so setData also clears and refills the
     * caller's list.
     */
    private List<ExpressDetailBean.ListBean> mDatas;

    public void setData(List<ExpressDetailBean.ListBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public ExpressAdapter(Context context, List<ExpressDetailBean.ListBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_express_info, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ExpressDetailBean.ListBean infoBean = mDatas.get(position);
        // The branches are exclusive. With one item, position 0 is also the last, but only the
        // top-line branch runs. Middle rows set grey text and restore both connector lines. The
        // last row hides its bottom line and gets darker text.
        if (position == 0) {
            holder.viewTopLine.setBackgroundColor(Color.TRANSPARENT);
        } else if (position == mDatas.size() - 1) {
            holder.viewBottomLine.setBackgroundColor(Color.TRANSPARENT);
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.c333333));
        } else {
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.c999999));
            holder.viewTopLine.setBackgroundColor(mContext.getResources().getColor(R.color.cD8D8D8));
            holder.viewBottomLine.setBackgroundColor(mContext.getResources().getColor(R.color.cD8D8D8));
        }
        //该处分割不够严谨，需要另外处理,
        holder.timeTv.setText(infoBean.getTime().split(" ")[1]);
        holder.dateTv.setText(infoBean.getTime().split(" ")[0]);
        holder.contentTv.setText(infoBean.getStatus());
        // Every row shares the same listener instance.
        holder.contentTv.setOnLinkClickListener(mOnLinkClickListener);
    }

    /**
     * The listener is created once per adapter and captures mContext, which the tel branch uses
     * for both the dialog and startActivity.
     */
    private LinkTextView.OnLinkClickListener mOnLinkClickListener = new LinkTextView.OnLinkClickListener() {
        @Override
        public void onMailLinkClick(String mailAddress) {

        }

        @Override
        public void onTelLinkClick(String phoneNumber) {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setMessage(phoneNumber)
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction(0, "呼叫", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        dialog.dismiss();
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                        // NEW_TASK lets startActivity succeed even when mContext is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    })
                    .create(R.style.QMUI_Dialog).show();

        }

        @Override
        public void onWebUrlLinkClick(String webUrl) {

        }
    };

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View viewTopLine;
        TextView timeTv;
        TextView dateTv;
        LinkTextView contentTv;
        View viewBottomLine;

        MyViewHolder(View itemView) {
            super(itemView);
            viewTopLine = itemView.findViewById(R.id.view_top_line);
            viewBottomLine = itemView.findViewById(R.id.view_bottom_line);
            timeTv = itemView.findViewById(R.id.time);
            dateTv = itemView.findViewById(R.id.date);
            contentTv = itemView.findViewById(R.id.tv_express_text);
        }
    }
}
