/*
 * Shows the agreement text in a full-screen activity and rewraps it by measured glyph width, so
 * lines break at the TextView's usable width. onCreate inflates the layout, then initView wires
 * the close image. initView also posts to the TextView, so the split starts only after layout has
 * given the view a width. autoSplitText then runs on a background thread, and its result is set
 * back on the UI thread. Any key press also closes the activity.
 */
package com.game.qyGame;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmebex.sdkall.utils.ResourceIdUtil;

public class AgreementActivity extends Activity {
    private TextView tv_agreement;
    private ImageView iv_finish;
    private String splitText = "";


    /**
     * Splits on newlines and keeps each line that fits whole. For a longer line, it adds character
     * widths and inserts a newline before the character that overflows. Example: usable width 100
     * and characters 40 wide turn "abc" into "ab\nc": a gives 40, b gives 80, c gives 120, so a
     * break goes in and c is measured again from 0.
     */
    private String autoSplitText(TextView tv) {
        final String rawText = tv.getText().toString(); //原始文本
        final Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                // The loop uses != rather than <, so it relies on cnt only being stepped back
                // after a newline has been written.
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    //比可用宽度还宽的字符也要独占一行，否则会无限换行
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Stepping back makes the next pass re-measure this same character as the
                        // first one on the new line, instead of dropping it.
                        --cnt;
                    }
                }
            }
            // Restores the line break that split consumed; the last one is removed below unless
            // the source text ended with a newline.
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            // Empty text splits into one empty line, which yields a single "\n" here, so the
            // delete leaves an empty string.
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

    private void initView() {
        tv_agreement = findViewById(ResourceIdUtil.getViewId(this, "tv_agreement"));
        iv_finish = findViewById(ResourceIdUtil.getViewId(this, "iv_finish"));
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final Thread splitThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // splitText is written on the worker thread and read only by the runnable posted
                // back to the UI thread.
                splitText = autoSplitText(tv_agreement);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The three spaces are added after measuring, as an indent on the first
                        // line only.
                        tv_agreement.setText("   "+splitText);
                    }
                });
            }
        });
        //控件布局后才有宽度，再开始拆分
        tv_agreement.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the view's message queue, after the layout pass has given tv_agreement
                // its width.
                splitThread.start();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIdUtil.getLayoutId(this, "activity_agreement"));
        initView();

    }

    /**
     * Consumes every key, back included, by closing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        finish();
        return true;
    }
}
