/*
 * Lists AnimalSound rows with an image, a title and a check box, and reports taps to an
 * OnClickListener. updateData replaces the rows. updatePosition records the chosen index in pos,
 * in the static selected field and in the SELECTED_POSITION_SOUND preference, then rebinds every
 * row. Each bind reads that preference back to decide which box is checked.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.CommonUtils;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.AnimalSound;

import java.util.ArrayList;

public class ASoundAdapter extends RecyclerView.Adapter<ASoundAdapter.ASoundHolder> {
    private ArrayList<AnimalSound> listSound = new ArrayList<>();
    private Context context;
    private OnClickListener event;
    /**
     * Set only by updatePosition and returned by getSelectedItem; it starts at 0 and is never
     * loaded from the preference.
     */
    private int pos;
    public static int selected;

    public interface OnClickListener {
        /**
         * title and picId are resource ids of the tapped AnimalSound, and pos is its adapter
         * position when the row was bound.
         */
        void onClickListener(int pos, int title, int picId, String sound);
    }

    public int getSelectedItem() {
        return pos;
    }

    public void setOnClickListener(OnClickListener event) {
        this.event = event;
    }

    public ASoundAdapter(Context context, OnClickListener event) {
        this.context = context;
        this.event = event;
    }

    @NonNull
    @Override
    public ASoundHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_animal, parent, false);
        return new ASoundHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ASoundHolder holder, @SuppressLint("RecyclerView") int position) {
        AnimalSound sound = listSound.get(position);
        Glide.with(context)
                .load(sound.getImageId())
                .into(holder.ivAnimal);
        // A missing preference counts as index 0, so the first row is checked before any choice is
        // saved. updatePosition stores the index as String.valueOf an int, and Integer.parseInt
        // reads it back. Example: after updatePosition(3) the value is "3", so row 3 is checked
        // and every other row is unchecked.
        int posCheckBox = CommonUtils.getInstance().getPref("SELECTED_POSITION_SOUND") != null ? Integer.parseInt(CommonUtils.getInstance().getPref("SELECTED_POSITION_SOUND")) : 0;
        holder.checkSound.setChecked(posCheckBox == position);
        holder.tvTitle.setText(sound.getTitleSound());
        // The tap only reports the row; the check moves once the caller calls updatePosition.
        holder.itemView.setOnClickListener(v -> event.onClickListener(position,
                sound.getTitleSound(), sound.getImageId(), sound.getSoundId()));
    }

    @Override
    public int getItemCount() {
        return listSound.size();
    }

    public void updateData(ArrayList<AnimalSound> data) {
        this.listSound.clear();
        this.listSound.addAll(data);
        notifyDataSetChanged();
    }

    public void updatePosition(int position) {
        this.pos = position;
        CommonUtils.getInstance().savePref("SELECTED_POSITION_SOUND", String.valueOf(position));
        selected = position;
        // Rebinds every row, so the old row loses its check and the new one gains it from the
        // value just saved.
        notifyDataSetChanged();
    }

    public static class ASoundHolder extends RecyclerView.ViewHolder {
        ImageView ivAnimal;
        TextView tvTitle;
        TableRow backgr;
        CheckBox checkSound;

        public ASoundHolder(@NonNull View itemView) {
            super(itemView);
            ivAnimal = itemView.findViewById(R.id.iv_animal);
            tvTitle = itemView.findViewById(R.id.tv_title);
            backgr = itemView.findViewById(R.id.tr_backGround);
            checkSound = itemView.findViewById(R.id.cb_sound);
        }
    }
}
