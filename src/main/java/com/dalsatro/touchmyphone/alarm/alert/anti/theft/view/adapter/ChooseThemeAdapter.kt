/*
 * Feeds a RecyclerView of theme thumbnails from two parallel lists of resource ids, one drawn and
 * one reported. The stored theme position from Common decides which row shows the selection mark.
 * Tapping a thumbnail fades it in and passes its id and position to the caller's CallBack.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common

/**
 * Both lists are read at the same index, and listTheme sets the count, so listThemeNew must be at
 * least as long as listTheme.
 */
class ChooseThemeAdapter(
    private var mActivity: Activity,
    private var listTheme: ArrayList<Int>,
    private var listThemeNew: ArrayList<Int>,
    private var callBack: CallBack
) : RecyclerView.Adapter<ChooseThemeAdapter.ChooseThemeHolder>() {
    interface CallBack {
        fun clickItem(imageId: Int, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseThemeHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_choose_theme, parent, false)
        return ChooseThemeHolder(view)
    }

    override fun getItemCount(): Int {
        return listTheme.size
    }

    override fun onBindViewHolder(holder: ChooseThemeHolder, position: Int) {
        val themeId = listTheme[position]
        // Throws IndexOutOfBoundsException if listThemeNew has fewer entries than listTheme.
        val themeIdNew = listThemeNew[position]
        holder.bindData(themeId, themeIdNew, callBack, mActivity, position)
    }

    class ChooseThemeHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivTheme: ImageView = view.findViewById<ImageView>(R.id.iv_theme)!!
        private val ivChooseTheme: ImageView = view.findViewById<ImageView>(R.id.iv_choose_theme)!!

        fun bindData(
            imageId: Int,
            themeIdNew: Int,
            callBack: CallBack,
            mActivity: Activity,
            position: Int
        ) {
            // Selection is matched by adapter position, not by theme id, so the mark stays at that
            // index even if the lists are reordered.
            if (Common.getThemePosition(mActivity) == position) {
                ivChooseTheme.visibility = View.VISIBLE
            } else {
                ivChooseTheme.visibility = View.GONE
            }

            // The thumbnail comes from listThemeNew, while the listTheme id is only passed on to
            // the callback.
            ivTheme.setImageResource(themeIdNew)

            ivTheme.setOnClickListener {
                it.startAnimation(
                    AnimationUtils.loadAnimation(
                        mActivity,
                        androidx.appcompat.R.anim.abc_fade_in
                    )
                )
                // The position is the one captured when this row was bound.
                callBack.clickItem(imageId, position)
            }
        }
    }
}
