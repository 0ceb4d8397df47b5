/*
 * Base for fragments whose layout comes from a view binding and whose state lives in a ViewModel
 * scoped to the fragment itself. The host calls setData and setCallback before committing the
 * fragment, as BaseActivity.showFragement does. The lifecycle then runs onAttach, onCreateView and
 * onViewCreated in that order, so context, binding and viewModel are all set when a subclass's
 * initView runs. Clicks on views that use the fragment as their listener reach clickView, which
 * does nothing unless it is overridden.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment built from a view binding and a ViewModel. The host hands it data and a callback before
 * it is shown; context is set on attach, so it is ready when initView runs.
 */
public abstract class BaseFragment<VB extends ViewBinding, VM extends ViewModel> extends Fragment implements View.OnClickListener {
    protected VB binding;
    protected VM viewModel;
    protected Context context;
    /**
     * Stays null unless the host calls setData; a subclass casts it to whatever type it expects.
     */
    protected Object data;
    protected CallBack callback;

    /**
     * Implemented by the host activity.
     */
    public interface CallBack {
        void disableBack(int value);
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is built before the ViewModel, and both exist before onViewCreated calls
        // initView.
        binding = initViewBinding(inflater, container);
        viewModel = new ViewModelProvider(this).get(getClassViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onClick(View v) {
        clickView(v);
    }

    protected void clickView(View v) {
    }

    protected abstract void initView();

    protected abstract Class<VM> getClassViewModel();

    protected abstract VB initViewBinding(LayoutInflater inflater, ViewGroup container);
}
