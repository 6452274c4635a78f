/*
 * Robolectric tests of the login screen, the two policy pages and the agreement screen. Each test
 * starts an activity, either through startMain from AppTestBase or with Robolectric.buildActivity,
 * and reads its views. The links helper finds the clickable spans in the agreement line in the
 * order they are written. Each link must start PrivacyPolicyActivity, which loads its page and
 * finishes on back. splitText waits until AgreementActivity has split its text into lines.
 */
package com.game.qyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.game.jlls.R;
import com.game.qyGame.utils.MyRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Comparator;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestBase {

    /**
     * Casts the text to Spanned, so a TextView holding plain text throws ClassCastException here.
     */
    static ClickableSpan[] links(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // getSpans promises no order, so the spans are sorted by start offset. The policy test
        // needs links[0] to be the agreement link and links[1] the privacy link.
        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));
        return links;
    }

    @Test
    public void loginScreenShowsItsControls() throws Exception {
        MainActivity main = startMain().get();
        View root = main.findViewById(R.id.root_view);
        assertTrue(root instanceof MyRelativeLayout);
        // getCreatedFromResId is Robolectric's record of the resource id the drawable was inflated
        // from.
        assertEquals(R.drawable.login_bg, shadowOf(root.getBackground()).getCreatedFromResId());
        Button login = main.findViewById(R.id.btn_lg);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertFalse(login.getText().toString().isEmpty());
        assertFalse(((CheckBox) main.findViewById(R.id.cb_agreement)).isChecked());
        // Two spans are expected, one for each entry of the pages array in the next test.
        assertEquals(2, links(main.findViewById(R.id.tv_showagreement)).length);
        assertEquals(View.GONE, webView(main).getVisibility());
    }

    @Test
    public void policyLinksOpenTheirPagesAndBackCloses() throws Exception {
        MainActivity main = startMain().get();
        TextView text = main.findViewById(R.id.tv_showagreement);
        ClickableSpan[] links = links(text);
        String[] pages = {Constant.agreement, Constant.privacy};
        for (int i = 0; i < pages.length; i++) {
            links[i].onClick(text);
            // getNextStartedActivity returns the intent the link started. The policy activity is
            // built from that same intent, so it gets the intent's extras.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
            PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
            FrameLayout container = policy.findViewById(R.id.web_view_container);
            // The WebView is taken to be the container's first child. The last URL it loaded must
            // be the constant for the link that was clicked.
            assertEquals(pages[i], shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl());
            policy.findViewById(R.id.btn_back).performClick();
            assertTrue(policy.isFinishing());
        }
    }

    /** The agreement's text once it has been split into lines that fit the view. */
    static String splitText(AgreementActivity agreement) throws InterruptedException {
        TextView text = agreement.findViewById(R.id.tv_agreement);
        // The split text begins with three spaces, so polling for that prefix tells the raw text
        // apart from the finished split.
        waitFor(() -> text.getText().toString().startsWith("   "));
        return text.getText().toString();
    }

    @Test
    public void agreementShowsItsTextAndClosesOnFinishOrAnyKey() throws Exception {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // Newlines are removed and the text is trimmed on both sides, so only the characters are
        // compared, not where the lines break.
        assertEquals(agreement.getString(R.string.user_agreenment1).replace("\n", ""),
                splitText(agreement).replace("\n", "").trim());
        agreement.findViewById(R.id.iv_finish).performClick();
        assertTrue(agreement.isFinishing());

        AgreementActivity other = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // A volume key is used rather than back, to show that a key other than back also finishes
        // the screen.
        other.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(other.isFinishing());
    }

    @Test
    @Config(qualifiers = "w80dp")
    public void agreementNarrowerThanACharacterPutsEachOnItsOwnLine() throws Exception {
        // The view's padding takes all 80dp, so not one character fits.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // The lookarounds match every gap between two characters that are not newlines, so "abc"
        // becomes "a\nb\nc". The three spaces are added after this replacement, so no break is
        // placed after them.
        assertEquals("   " + agreement.getString(R.string.user_agreenment1).replaceAll("(?<=.)(?=.)", "\n"),
                splitText(agreement));
    }
}
