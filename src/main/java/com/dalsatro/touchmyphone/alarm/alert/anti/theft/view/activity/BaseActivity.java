package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.fragment.BaseFragment;

/**
 * Screen built from a view binding and a ViewModel; subclasses set up their views in initView.
 * It extends FullScreenActivity, so these screens share its full-screen look, language refresh
 * and the reminder notification when the UI leaves the screen.
 */
public abstract class BaseActivity<VB extends ViewBinding, VM extends ViewModel> extends FullScreenActivity
        implements View.OnClickListener, BaseFragment.CallBack {
    public VB binding;
    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = initViewBinding();
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(getClassVM());
        initView();
    }

    protected abstract void initView();

    protected abstract Class<VM> getClassVM();

    protected abstract VB initViewBinding();

    @Override
    public void onClick(View view) {
        clickView(view);
    }

    protected void clickView(View view) {
    }

    @Override
    public void disableBack(int value) {
    }

    /**
     * tag is the fragment's class name; the fragment replaces the one in R.id.ln_main.
     */
    public void showFragement(String tag, Object data, boolean addToBackStack) {
        BaseFragment<?, ?> fragment = (BaseFragment<?, ?>) getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), tag);
        fragment.setData(data);
        fragment.setCallback(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.ln_main, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Screens that switch the language override this.
     */
    public void changeLanguage(String code) {
    }

    public void backToPrevious() {
        finish();
    }

    public void notify(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
