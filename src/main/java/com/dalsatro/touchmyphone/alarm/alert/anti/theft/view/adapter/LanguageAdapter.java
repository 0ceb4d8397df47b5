/*
 * Lists languages with a flag image and a localized name, and styles one row as selected. The row
 * whose index equals the static selected field gets the active background, the check icon, the
 * bold font and a fixed text color; the others get the plain style. A tap calls
 * LanguageChangeListener.onLanguageChanged with the language and its position. The highlight moves
 * only when updatePosition is called, which rebinds all rows.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.Language;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    private LanguageChangeListener languageChangeListener;
    private Context mContext;
    /**
     * Kept as the caller passed it, not copied, so changes to that list appear after the next
     * notify.
     */
    private ArrayList<Language> listLanguage;
    /**
     * Static, so it is shared by all LanguageAdapter instances and keeps its value when a new
     * adapter is created; it starts at 0, which selects the first row.
     */
    private static int selected;

    public LanguageAdapter(Context context, ArrayList<Language> dataList) {
        this.mContext = context;
        this.listLanguage = dataList;
    }

    public void setLanguageChangeListener(LanguageChangeListener languageChangeListener) {
        this.languageChangeListener = languageChangeListener;
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_languages, parent, false);
        return new LanguageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, @SuppressLint("RecyclerView") int position) {
        Language language = listLanguage.get(position);
        // getNameId is a string resource id, resolved here in the adapter's context.
        holder.tvLang.setText(mContext.getString(language.getNameId()));
        holder.mImageLang.setImageResource(language.getImgLang());

        // Both fonts are loaded on each bind; Resources.getFont needs API level 26 or higher.
        Typeface poppinBol = mContext.getResources().getFont(R.font.poppin_bold);
        Typeface poppinReg = mContext.getResources().getFont(R.font.popin_regular);
        // Every styled property is set in both branches, because a recycled holder would otherwise
        // keep the previous row's look.
        if (selected == position) {
            holder.trLang.setBackgroundResource(R.drawable.bg_languages_active);
            holder.tvLang.setTextColor(Color.parseColor("#4C4F53"));
            holder.ivCheck.setImageResource(R.drawable.ic_check);
            holder.tvLang.setTypeface(poppinBol);
        } else {
            holder.trLang.setBackgroundResource(R.drawable.bg_languages);
            holder.tvLang.setTextColor(ContextCompat.getColor(mContext, R.color.black_300));
            holder.ivCheck.setImageResource(R.drawable.ic_un_check);
            holder.tvLang.setTypeface(poppinReg);
        }
        // setLanguageChangeListener must have been called before a tap; the listener decides
        // whether to call updatePosition.
        holder.trLang.setOnClickListener(view -> languageChangeListener.onLanguageChanged(language, position));
    }
    public void updatePosition(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listLanguage.size();
    }

    public static class LanguageHolder extends RecyclerView.ViewHolder {
        private ImageView mImageLang;
        private TextView tvLang;
        private RelativeLayout trLang;
        private ImageView ivCheck;

        public LanguageHolder(@NonNull View itemView) {
            super(itemView);
            mImageLang = itemView.findViewById(R.id.iv_languages);
            tvLang = itemView.findViewById(R.id.tv_lang);
            trLang = itemView.findViewById(R.id.tr_languages);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }

}
