/*
 * Shows a static how-to screen from its view binding; the back icon finishes the activity, and the
 * title is marked selected so that its marquee can scroll.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity;

import android.os.Bundle;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding.ActivityHowToUse2Binding;

public class HowToUse2Activity extends FullScreenActivity {

    private ActivityHowToUse2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHowToUse2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.icBack.setOnClickListener(view -> finish());

        binding.tvTitleHowTo.setSelected(true);

    }

}
