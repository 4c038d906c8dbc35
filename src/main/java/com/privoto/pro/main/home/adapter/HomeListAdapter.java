/*
 * Feeds a RecyclerView with FeedTask cards and, when a native ad is held, one ad card that sits in
 * the second adapter slot. onBindViewHolder maps adapter positions to list indices, and
 * bindTaskHolder wires each card's like, follow and share taps to record selectedFeedPosition
 * before calling the share or feed-action listener, with performAction choosing the URL for the
 * task's source. removeSelectedTask later uses that recorded index to animate the removal.
 * removeTask and removeSelectedTask post "RefreshFeedList" on the default EventBus when only one
 * task is left.
 */
package com.privoto.pro.main.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.common.util.DisplayUtils;
import com.privoto.pro.MyApplication;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.fb.FacebookApp;
import com.privoto.pro.ins.InstagramApp;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.umeng.analytics.MobclickAgent;
import com.infflowshgx.nazablue.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FeedTask> feedTaskInfo;
    private UnifiedNativeAd nativeAd;
    private boolean enabled = false;
    /**
     * List index, not adapter position, of the card last tapped; -1 means none, and
     * removeSelectedTask resets it after animating a removal.
     */
    public int selectedFeedPosition = -1;
    private ShareListener shareListener;
    private FeedActionListener feedActionListener;
    Activity activity;
    private FacebookApp facebookApp;
    private InstagramApp instagramApp;

    /**
     * Holder for the ad card; bindAdHolder finds its template view by id instead of caching
     * fields.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the screen to carry out a like or follow; the second argument is the URL that
     * performAction chose for the task's source.
     */
    public interface FeedActionListener {
        void onLike(FeedTask feedTask, String str);

        void onFollow(FeedTask feedTask, String str);
    }

    /**
     * Holder for a task card; ButterKnife.bind fills its view fields through the matching
     * ViewBinding class.
     */
    static class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.follow)
        ImageView follow;
        @BindView(R.id.followLayout)
        RelativeLayout followLayout;
        @BindView(com.stripe.android.R.id.image)
        SimpleDraweeView image;
        @BindView(R.id.label)
        TextView labelTv;
        @BindView(R.id.like)
        ImageView like;
        @BindView(R.id.likeLayout)
        RelativeLayout likeLayout;
        @BindView(R.id.postHandleLayout)
        LinearLayout postHandleLayout;
        @BindView(R.id.share)
        ImageView share;
        @BindView(R.id.shareLayout)
        RelativeLayout shareLayout;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped task and its list index.
     */
    public interface ShareListener {
        void onShare(FeedTask feedTask, int i);
    }

    // actionType 1 is a like, 2 is a follow
    private void performAction(FeedTask feedTask, int actionType, Context context) {
        new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (actionType == 1) {
            String likeUrl = feedTask.getMedia().getId();
            if (!"facebook".equals(feedTask.getSource()) && !"facebook_page".equals(feedTask.getSource())) {
                if (!likeUrl.startsWith("https://www.instagram.com/")) {
                    likeUrl = "https://www.instagram.com/p/" + feedTask.getMedia().getId();
                }
                try {
                    context.getPackageManager().getPackageInfo("com.instagram.android", 0);
                    new Intent("android.intent.action.VIEW", Uri.parse(likeUrl)).setPackage("com.instagram.android");
                } catch (Exception e) {
                    new Intent("android.intent.action.VIEW", Uri.parse(likeUrl));
                }
                this.feedActionListener.onLike(feedTask, likeUrl);
            } else {
                // Facebook posts and pages are liked through the media's post URL.
                this.feedActionListener.onLike(feedTask, feedTask.getMedia().getPostUrl());
            }
        } else if (actionType == 2) {
            if ("facebook".equals(feedTask.getSource())) {
                this.feedActionListener.onFollow(feedTask, feedTask.getMedia().getPostUrl());
            } else if ("facebook_page".equals(feedTask.getSource())) {
                this.feedActionListener.onFollow(feedTask, feedTask.getMedia().getPage_url());
            } else {
                String appUrl = "http://instagram.com/_u/" + feedTask.getMedia().getUser_name();
                String webUrl = "https://instagram.com/" + feedTask.getMedia().getUser_name();
                try {
                    context.getPackageManager().getPackageInfo("com.instagram.android", 0);
                    new Intent("android.intent.action.VIEW", Uri.parse(appUrl)).setPackage("com.instagram.android");
                } catch (Exception e) {
                    new Intent("android.intent.action.VIEW", Uri.parse(webUrl));
                }
                this.feedActionListener.onFollow(feedTask, webUrl);
            }
        }
    }

    /**
     * Sizes the image to the screen width less 16dp and scales the height to keep the image's
     * proportions. On a 1080 px screen at 3x density the width is 1032, and an 800x600 image gets
     * a height of 600*1032/800 = 774. Multiplying before dividing keeps precision in integer math,
     * imageWidth must be non-zero, and the view must carry LinearLayout.LayoutParams for the cast
     * to succeed.
     */
    void applyAspectRatio(SimpleDraweeView view, int imageWidth, int imageHeight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = DisplayUtils.getWidthPixels(view.getContext()) - DisplayUtils.dpToPx(16.0f);
        layoutParams.height = (imageHeight * layoutParams.width) / imageWidth;
        view.setLayoutParams(layoutParams);
    }

    public HomeListAdapter(Context context, ShareListener shareListener, FeedActionListener feedActionListener) {
        this.shareListener = shareListener;
        this.feedActionListener = feedActionListener;
        // The context must be an Activity, because it is cast here and later used for analytics
        // events and for the Instagram client.
        this.activity = (Activity) context;
        this.facebookApp = new FacebookApp(this.activity);
        this.instagramApp = new InstagramApp(this.activity, this.activity.getString(R.string.ins_client_id), this.activity.getString(R.string.ins_client_secret), this.activity.getString(R.string.ins_callback_url));
        this.instagramApp.setListener(new HomeListLoginListener(this));
    }

    /**
     * Returns null for a missing or empty list, otherwise the final task.
     */
    public FeedTask getLastTask() {
        List<FeedTask> tasks = this.feedTaskInfo;
        if (tasks != null && tasks.size() != 0) {
            return tasks.get(tasks.size() - 1);
        }
        return null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The result is a list index with no ad offset, or -1 when the list is null or every task is
     * "recommend".
     */
    public int findFirstNonRecommendPosition() {
        if (this.feedTaskInfo != null) {
            for (int i = 0; i < this.feedTaskInfo.size(); i++) {
                if (!"recommend".equals(this.feedTaskInfo.get(i).getSource())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Removes the first equal task and rebinds every card; the list must already be set. When one
     * task remains, a "RefreshFeedList" event is posted so the screen can reload.
     */
    public void removeTask(FeedTask task) {
        this.feedTaskInfo.remove(task);
        if (this.feedTaskInfo.size() == 1) {
            EventBus.getDefault().post("RefreshFeedList");
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so addTaskAtTop, appendTasks and the remove methods
     * change that same list.
     */
    public void setTasks(List<FeedTask> tasks) {
        this.feedTaskInfo = tasks;
        notifyDataSetChanged();
    }

    public void removeSelectedTask(FeedTask task) {
        this.feedTaskInfo.remove(task);
        // With one task left, only the refresh event is sent; no item notification is made and
        // selectedFeedPosition is kept.
        if (this.feedTaskInfo.size() == 1) {
            EventBus.getDefault().post("RefreshFeedList");
        } else {
            int position = this.selectedFeedPosition;
            if (position != -1) {
                // Converts the stored list index back to an adapter position: with an ad in slot
                // 1, index 2 is shown at position 3, while index 0 stays at 0.
                if (this.nativeAd != null && position >= 1) {
                    position++;
                }
                notifyItemRemoved(position);
                // Later cards are rebound because each click handler captured its position at bind
                // time. The comparison skips this when the removed card was the last one, e.g.
                // index 4 of 5 against a new size of 4.
                if (this.selectedFeedPosition != this.feedTaskInfo.size()) {
                    notifyItemRangeChanged(position, getItemCount() - position);
                }
                this.selectedFeedPosition = -1;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts tasks plus one for a held ad, so a null list with an ad still shows the single ad
        // card, and 3 tasks with an ad give 4 items.
        if (this.feedTaskInfo == null && this.nativeAd == null) {
            return 0;
        }
        if (this.feedTaskInfo == null && this.nativeAd != null) {
            return 1;
        }
        if (this.feedTaskInfo != null && this.nativeAd == null) {
            return this.feedTaskInfo.size();
        }
        return this.feedTaskInfo.size() + 1;
    }

    // with a native ad loaded, it takes the second slot
    @Override
    public int getItemViewType(int position) {
        // Type 1 is a task card and type 2 is the ad card; with an ad and no tasks, position 0 is
        // the ad.
        if (this.nativeAd == null) {
            return 1;
        }
        if (position == 1 || this.feedTaskInfo == null || this.feedTaskInfo.size() == 0) {
            return 2;
        }
        return 1;
    }

    /**
     * The position received is already a list index, because onBindViewHolder has removed the ad
     * offset.
     */
    private void bindTaskHolder(RecyclerView.ViewHolder holder, final int position) {
        ListViewHolder viewHolder = (ListViewHolder) holder;
        final FeedTask feedTask = this.feedTaskInfo.get(position);
        // A posted task hides the like, follow and share row and shows the label instead.
        if (feedTask.isPosted()) {
            viewHolder.postHandleLayout.setVisibility(View.GONE);
            viewHolder.labelTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.postHandleLayout.setVisibility(View.VISIBLE);
            viewHolder.labelTv.setVisibility(View.GONE);
        }
        if (!(feedTask == null || TextUtils.isEmpty(feedTask.getSource()))) {
            String source = feedTask.getSource();
            // Recommended cards hide like and follow but keep share; any other source leaves the
            // visibility as the recycled holder had it.
            switch (source) {
                case "facebook":
                case "facebook_page":
                case "instagram":
                    viewHolder.like.setVisibility(View.VISIBLE);
                    viewHolder.follow.setVisibility(View.VISIBLE);
                    break;
                case "recommend":
                    viewHolder.like.setVisibility(View.GONE);
                    viewHolder.follow.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        // The image is set only when a picture exists. Description text follows the message either
        // way.
        if (!(feedTask.getMedia() == null || TextUtils.isEmpty(feedTask.getMedia().getPicture()))) {
            AbstractDraweeControllerBuilder aBuilder = Fresco.newDraweeControllerBuilder();
            // Passing the current controller lets Fresco reuse it when a recycled holder gets a
            // new URI.
            aBuilder.setOldController(viewHolder.image.getController());
            aBuilder.setAutoPlayAnimations(true);
            aBuilder.setControllerListener(new ListImageLoadListener(this, viewHolder));
            AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) aBuilder).setUri(Uri.parse(feedTask.getMedia().getPicture())).build();
            viewHolder.image.setController(controller);
        }
        if (feedTask.getMedia() == null || TextUtils.isEmpty(feedTask.getMedia().getMessage())) {
            viewHolder.description.setVisibility(View.GONE);
        } else {
            viewHolder.description.setVisibility(View.VISIBLE);
            viewHolder.description.setText(feedTask.getMedia().getMessage());
        }
        // The outer layout and the icon inside it trigger the same action, so a tap on either
        // counts. Each records the bound index first, so the screen can later call
        // removeSelectedTask.
        viewHolder.likeLayout.setOnClickListener(v -> {
            this.selectedFeedPosition = position;
            performAction(feedTask, 1, holder.itemView.getContext());
            MobclickAgent.onEvent(this.activity, "clickLike");
        });
        viewHolder.like.setOnClickListener(v -> {
            this.selectedFeedPosition = position;
            performAction(feedTask, 1, holder.itemView.getContext());
            MobclickAgent.onEvent(this.activity, "clickLike");
        });
        viewHolder.followLayout.setOnClickListener(v -> {
            this.selectedFeedPosition = position;
            performAction(feedTask, 2, holder.itemView.getContext());
            MobclickAgent.onEvent(this.activity, "clickFollow");
        });
        viewHolder.follow.setOnClickListener(v -> {
            this.selectedFeedPosition = position;
            performAction(feedTask, 2, holder.itemView.getContext());
            MobclickAgent.onEvent(this.activity, "clickFollow");
        });
        viewHolder.shareLayout.setOnClickListener(v -> {
            this.selectedFeedPosition = position;
            // Share reads the task again by index at tap time rather than using the captured task.
            this.shareListener.onShare(this.feedTaskInfo.get(position), position);
            MobclickAgent.onEvent(this.activity, "clickShare");
        });
        viewHolder.share.setOnClickListener(v -> {
            this.selectedFeedPosition = position;
            this.shareListener.onShare(this.feedTaskInfo.get(position), position);
            MobclickAgent.onEvent(this.activity, "clickShare");
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an ad held, adapter position 1 is the ad, position 0 is task 0, and any position n
        // above 1 maps to task n-1 (e.g. 3 maps to index 2); with no tasks, position 0 shows the
        // ad.
        if (this.nativeAd != null) {
            if (position == 1) {
                bindAdHolder(holder);
                return;
            }
            if (position != 0) {
                position--;
            } else if (this.feedTaskInfo == null || this.feedTaskInfo.size() == 0) {
                bindAdHolder(holder);
                return;
            }
        }
        bindTaskHolder(holder, position);
    }

    private void bindAdHolder(RecyclerView.ViewHolder holder) {
        // The ad layout must contain a TemplateView with this id; default styles are applied
        // before the ad is attached.
        TemplateView template = holder.itemView.findViewById(R.id.native_GAP);
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        template.setVisibility(View.VISIBLE);
        template.setStyles(styles);
        UnifiedNativeAd ad = this.nativeAd;
        if (ad != null) {
            template.setNativeAd(ad);
        }
    }

    /**
     * Both insert methods need setTasks to have been called with a mutable list, and both refresh
     * every card.
     */
    public void addTaskAtTop(FeedTask task) {
        this.feedTaskInfo.add(0, task);
        notifyDataSetChanged();
    }

    public void appendTasks(List<FeedTask> tasks) {
        this.feedTaskInfo.addAll(tasks);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder feedListViewHolder;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_item, parent, false);
            LinearLayout postHandleLayout = view.findViewById(R.id.postHandleLayout);
            // The action row must hold like, follow and share as its first three children, in that
            // order.
            View like = postHandleLayout.getChildAt(0);
            View follow = postHandleLayout.getChildAt(1);
            View share = postHandleLayout.getChildAt(2);
            // Put follow before like on even start times and report which order is shown
            if (MyApplication.appStartTime.longValue() % 2 == 0) {
                // Children are detached first because a view can't be added while it still has a
                // parent.
                postHandleLayout.removeAllViews();
                postHandleLayout.addView(follow);
                postHandleLayout.addView(like);
                postHandleLayout.addView(share);
                MobclickAgent.onEvent(this.activity, "FollowLikeOrder", "follow");
            } else {
                MobclickAgent.onEvent(this.activity, "FollowLikeOrder", "like");
            }
            feedListViewHolder = new ListViewHolder(view);
        } else {
            // Any other view type gets the ad layout.
            feedListViewHolder = new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_content_layout, parent, false));
        }
        return feedListViewHolder;
    }
}
