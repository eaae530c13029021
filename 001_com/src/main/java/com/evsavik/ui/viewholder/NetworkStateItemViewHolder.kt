/*
 * Shows the load state of a list as one row with a progress bar, a retry button and an error
 * message. create inflates the row for a parent, and bindView sets each view's visibility from the
 * given NetworkState.
 */
package com.evsavik.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evsavik.R

import evsavik.com.framework.network.repository.NetworkState
import evsavik.com.framework.network.repository.Status

class NetworkStateItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
    private val retry: Button = view.findViewById(R.id.retry_button)
    private val errorMsg: TextView = view.findViewById(R.id.error_msg)

    /**
     * A null state hides all three views, since both status comparisons are false and msg is null.
     */
    fun bindView(networkState: NetworkState?) {
        progressBar.visibility = toVisibility(networkState?.status == Status.RUNNING)
        retry.visibility = toVisibility(networkState?.status == Status.FAILED)
        // Error text visibility depends only on msg, not on status, so a message can show
        // alongside the progress bar.
        errorMsg.visibility = toVisibility(networkState?.msg != null)
        errorMsg.text = networkState?.msg
    }

    companion object {
        fun create(parent: ViewGroup): NetworkStateItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_network_state, parent, false)
            return NetworkStateItemViewHolder(view)
        }

        fun toVisibility(constraint: Boolean): Int {
            // GONE rather than INVISIBLE, so hidden views take up no space in the row.
            return if (constraint) View.VISIBLE else View.GONE
        }
    }
}
