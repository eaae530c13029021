/*
 * Feeds a banner carousel with MediaItem pages, each showing either a Glide-loaded image or a GSY
 * video player. onBindView splits on the item type: "1" takes the image path, and any other type
 * configures the player with a cover, mute handling and a fullscreen button. Mute state is a
 * single isMute flag for the whole adapter, written by the bind and the mute button and read by
 * the player callbacks. It is applied through the global GSYVideoManager instance, so all video
 * pages share one mute setting. Entering and leaving fullscreen are announced on the LiveEventBus
 * "fullScreen" channel as the strings "true" and "false".
 */
package com.evsavik.ui.gooddetail.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evsavik.R;
import com.evsavik.ui.gooddetail.bean.MediaItem;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MediaAdapter extends BannerAdapter<MediaItem, MediaAdapter.ViewHolder> {
    private List<MediaItem> mediaList;
    private boolean isPlay;
    private boolean isMute;


    /**
     * Cover URL for video pages. It starts as the constructor's imgUrl; if that is empty, it is
     * taken from the first image page bound. A null imgUrl makes the isEmpty check throw at the
     * first image bind.
     */
    private String videoImg;


    public MediaAdapter(List<MediaItem> mediaList, String imgUrl) {
        super(mediaList);
        videoImg = "";
        this.videoImg = imgUrl;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindView(ViewHolder holder, MediaItem data, int position, int size) {
        // Type "1" means an image page. Every other value, including null, takes the video branch,
        // because the constant sits on the left of equals.
        if ("1".equals(data.getType())) {
            // Example: with an empty imgUrl and image pages at positions 0 and 1, binding position
            // 0 stores its path as the cover, and binding position 1 leaves it alone. A video page
            // bound before any image uses whatever videoImg holds at that moment.
            if (videoImg.isEmpty()) {
                videoImg = data.getPath();
            }

            // An image page hides the player and the mute button, so a holder reused from a video
            // page shows only the picture.
            Glide.with(holder.imageView.getContext()).load(data.getPath()).into(holder.imageView);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.detailPlayer.setVisibility(View.GONE);
            holder.ivMute.setVisibility(View.GONE);
        } else {
            // Every video bind resets the adapter-wide flag to muted, so rebinding a page after
            // the user unmuted restores mute; the global manager is muted to match.
            isMute = true;
            GSYVideoManager.instance().setNeedMute(true);
            holder.detailPlayer.getTitleTextView().setVisibility(View.GONE);
            holder.detailPlayer.getBackButton().setVisibility(View.GONE);
            //设置播放Progressbar样式
            holder.detailPlayer.setBottomProgressBarDrawable(holder.detailPlayer.getContext().getDrawable(R.drawable.video_dialog_progress));
            holder.detailPlayer.setBottomShowProgressBarDrawable(holder.detailPlayer.getContext().getDrawable(R.drawable.video_dialog_progress)
                    , holder.detailPlayer.getContext().getDrawable(R.drawable.video_dialog_progress));

            //增加封面
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            ImageView imageView = new ImageView(holder.detailPlayer.getContext());
            // The cover is loaded from videoImg as it stands at this bind, so it depends on which
            // pages were bound earlier.
            Glide.with(holder.imageView.getContext()).load(videoImg).into(imageView);

            // The chain ends in build, which applies these options, the cover and the callbacks
            // below to this holder's player.
            gsyVideoOption.setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setUrl(data.getPath())
                    .setCacheWithPlay(false)
                    .setLooping(false)
                    .setVideoTitle("")
                    .setRotateViewAuto(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            isPlay = true;

                            holder.ivMute.setVisibility(View.VISIBLE);

                            if (isMute) {
                                GSYVideoManager.instance().setNeedMute(true);
                            } else {
                                GSYVideoManager.instance().setNeedMute(false);
                            }

                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            holder.ivMute.setVisibility(View.GONE);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            if (isMute) {
                                GSYVideoManager.instance().setNeedMute(true);
                            } else {
                                GSYVideoManager.instance().setNeedMute(false);
                            }

                            LiveEventBus.get("fullScreen").post("false");


                        }
                    })
                    .setLockClickListener(new LockClickListener() {
                        @Override
                        public void onClick(View view, boolean lock) {
                        }
                    }).build(holder.detailPlayer);

            holder.imageView.setVisibility(View.GONE);
            holder.detailPlayer.setVisibility(View.VISIBLE);

            // Posts "true" first, then unmutes the manager without touching isMute, so the flag
            // still holds the inline choice for the exit callback to restore.
            holder.detailPlayer.getFullscreenButton().setOnClickListener(v -> {
                LiveEventBus.get("fullScreen").post("true");
                GSYVideoManager.instance().setNeedMute(false);
                holder.detailPlayer.startWindowFullscreen(holder.detailPlayer.getContext(), true, true);
            });

            // Logs every progress update at error level under the detailPlayer tag.
            holder.detailPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    Log.e("detailPlayer", "progress:" + progress + " secProgress:" + secProgress + " currentPosition:" + currentPosition + " duration:" + duration);
                }
            });


            holder.detailPlayer.setShowFullAnimation(true);

            // Flips isMute and the manager together and swaps the icon: ic_bf when sound is on,
            // ic_jy when muted. Example: after a bind the flag is muted, so one tap unmutes and
            // shows ic_bf, and a second tap mutes again with ic_jy.
            holder.ivMute.setOnClickListener(v -> {
                if (isMute) {
                    GSYVideoManager.instance().setNeedMute(false);
                    holder.ivMute.setImageResource(R.drawable.ic_bf);
                    isMute = false;
                } else {
                    GSYVideoManager.instance().setNeedMute(true);
                    holder.ivMute.setImageResource(R.drawable.ic_jy);
                    isMute = true;
                }
            });

        }


    }


    /**
     * Every page inflates both an image view and a video player; the bind makes one visible and
     * hides the other.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        StandardGSYVideoPlayer detailPlayer;
        ImageView ivMute;//静音


        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.banner_image_view);
            detailPlayer = itemView.findViewById(R.id.banner_video_view);
            ivMute = itemView.findViewById(R.id.iv_mute);


        }


    }
}
