/*
 * Shows a checkable list of SilentFollowBean users; each row has a round avatar, the user name and
 * a checkbox that mirrors the bean's isChecked flag. The check state lives in the beans
 * themselves, so countChecked, getCheckedUsers and getCheckedPkCount scan the current list to
 * report the selection. setUsers swaps the list and redraws. Checkbox changes go to a
 * RecUserCheckListener built from the adapter, the position and the holder.
 */
package com.privoto.pro.main.store.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.syridex.common.util.DisplayUtils;
import com.privoto.pro.data.bean.reponse.SilentFollowBean;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

public class RecUserAdapter extends RecyclerView.Adapter<RecUserAdapter.RecUserViewHolder>{
    List<SilentFollowBean> users;

    OnUserCheckListener listener;


    /**
     * Counts beans with isChecked set; a null or empty list gives 0.
     */
    final int countChecked() {
        if (users == null || users.size() == 0) return 0;
        int res = 0;
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).isChecked) {
                res++;
            }
        }
        return res;
    }

    public List<SilentFollowBean> getCheckedUsers() {
        // Returns null, not an empty list, when there are no users. Otherwise it returns a new
        // list of the checked beans in list order, which may be empty.
        if (users == null || users.size() == 0) return null;
        List<SilentFollowBean> checkedUsers = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).isChecked) {
                checkedUsers.add(users.get(i));
            }
        }
        return checkedUsers;
    }

    /**
     * Builds a Fresco request for uri and asks the pipeline to decode at width by height only when
     * both are positive. Passing the view's current controller as the old one lets Fresco reuse
     * it. The new controller allows tap to retry and plays animated images.
     */
    public void loadAvatar(SimpleDraweeView view, Uri uri, int width, int height) {
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (width > 0 && height > 0) {
            imageRequestBuilder.setResizeOptions(new ResizeOptions(width, height));
        }
        ImageRequest request = imageRequestBuilder.build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setImageRequest(request).setTapToRetryEnabled(true).setAutoPlayAnimations(true);
        controllerBuilder.setOldController(view.getController());
        view.setController((PipelineDraweeController) controllerBuilder.build());
    }

    @Override
    public void onBindViewHolder(@NonNull RecUserViewHolder holder, int position) {
        holder.userName.setText(users.get(position).userName);
        // The avatar is first set from the URI string and then replaced by the resized request
        // from loadAvatar.
        holder.userIcon.setImageURI(users.get(position).avatar);
        // Both sides of the decode size are 45dp converted to pixels.
        loadAvatar(holder.userIcon, Uri.parse(users.get(position).avatar), DisplayUtils.dpToPx(45.0F), DisplayUtils.dpToPx(45.0F));
        RoundingParams roundingParams = RoundingParams.asCircle();
        roundingParams.setRoundAsCircle(true);
        holder.userIcon.getHierarchy().setRoundingParams(roundingParams);

        // Restored from the bean, since a recycled row may still show another user's check state.
        holder.userCheckbox.setChecked(users.get(position).isChecked);
        holder.userCheckbox.setOnCheckedChangeListener(new RecUserCheckListener(this, position, holder));
    }

    public void setListener(OnUserCheckListener listener) {
        this.listener = listener;
    }

    public void setUsers(List<SilentFollowBean> users) {
        this.users = users;
        notifyDataSetChanged();
    }


    /**
     * Collects each checked user's pk and returns only the count, so it gives the same number as
     * countChecked.
     */
    public int getCheckedPkCount() {
        if (users == null || users.size() == 0) return 0;
        List<Object> checkedUsers = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).isChecked) {
                checkedUsers.add(users.get(i).pk);
            }
        }
        return checkedUsers.size();
    }

    @Override
    public int getItemCount() {
        return (users == null || users.size() == 0) ? 0 : users.size();
    }

    @NonNull
    @Override
    public RecUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_promote_list_item, null);
        return new RecUserViewHolder(view);
    }

    static class RecUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userIcon)
        SimpleDraweeView userIcon;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.userCheckbox)
        AppCompatCheckBox userCheckbox;

        public RecUserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnUserCheckListener {
        void onUserChecked(int position);
    }
}
