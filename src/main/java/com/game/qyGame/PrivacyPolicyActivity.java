/*
 * Shows one web page, whose address MainActivity puts in its static pri_url just before starting
 * this activity. The page loads in a full-size WebView added to the layout's container. A back
 * button finishes the activity, and onDestroy detaches and destroys that WebView.
 */
package com.game.qyGame;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obmebex.sdkall.utils.ResourceIdUtil;

public class PrivacyPolicyActivity extends Activity {
    private WebView web_view;
    private FrameLayout web_view_container;
    ImageView web_backbtn;

    private void initView() {
        web_view_container = findViewById(ResourceIdUtil.getViewId(this, "web_view_container"));
        // Built with the application context and added in code. The plain WebViewClient keeps link
        // navigation inside this view.
        web_view = new WebView(getApplicationContext());
        web_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        web_view.setWebViewClient(new WebViewClient());
        web_view_container.addView(web_view);
        web_view.loadUrl(MainActivity.pri_url);
        web_backbtn = findViewById(ResourceIdUtil.getViewId(this, "btn_back"));
        web_backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceIdUtil.getLayoutId(this, "activity_policy"));
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        web_view_container.removeAllViews();
        web_view.destroy();
    }
}
