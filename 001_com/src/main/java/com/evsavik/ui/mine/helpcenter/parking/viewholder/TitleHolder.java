/*
 * RecyclerView view holder that finds the bannerTitle text view once, at construction, so binding
 * code can set its text directly.
 */
package com.evsavik.ui.mine.helpcenter.parking.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;

public class TitleHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public TitleHolder(@NonNull View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.bannerTitle);
    }
}
