/*
 * Drives the app through one pass of its screens as a single Robolectric test at 360x640 dp,
 * capturing each screen on the way. main runs that test through JUnitCore, so the walk also runs
 * from a plain command line and exits 0 or 1. walkthrough moves the activities in a fixed order
 * through AppDriver and calls show after each step. show numbers each capture from the shared
 * screens counter and hands the decor view to draw. draw walks the view tree recursively, carrying
 * the absolute offset, the colour underneath and the list of texts down to each child.
 */
package com.galvanix.accesscontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.StubServer;

/**
 * The README's start command: runs the stand-in server and the app under Robolectric, follows the
 * app's screens from the splash through registration and OTP to the main screen, and for each screen
 * writes target/screens/NN-Name.png and prints what it shows. Robolectric draws no pixels here, so
 * the picture is drawn from the laid-out views: their backgrounds, frames and texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    /**
     * Typed into registration and then used to fetch the server's OTP, so both steps must use the
     * same number.
     */
    private static final String NUMBER = "0821234567";
    /**
     * Incremented before formatting, so the first capture is 01; captures are numbered in the
     * order show is called.
     */
    private int screens;

    public static void main(String[] args) {
        // Set before any AWT class is used, so BufferedImage and Font work without a display.
        System.setProperty("java.awt.headless", "true");
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exits 0 only when the run succeeded; each failure's trace is printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void walkthrough() throws Exception {
        StubServer server = AppDriver.startServer();
        System.out.println("Stand-in server on " + server.baseUrl() + " (the app's client_list_url)");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Gives the launch screen time before its first capture.
        AppDriver.idle(500);
        show(launch);
        ShadowActivity.IntentForResult toRegistration = AppDriver.nextForResult(launch);
        Activity registration = AppDriver.start(toRegistration.intent);
        AppDriver.type(registration, R.id.et_phone_number, NUMBER);
        show(registration);
        AppDriver.click(registration, R.id.btn_action_bar_next);
        ShadowActivity.IntentForResult toVerification = AppDriver.nextForResult(registration);
        Activity verification = AppDriver.start(toVerification.intent);
        show(verification);
        // The OTP is read from the server for NUMBER rather than from a real SMS.
        String otp = AppDriver.otp(server, NUMBER);
        System.out.println("SMS from the stand-in server: OTP " + otp);
        AppDriver.type(verification, R.id.et_otp, otp);
        show(verification);
        // Results go back innermost first: verification to registration, then registration to
        // launch, the way the activity stack unwinds; only then does launch start the main screen
        // awaited below.
        AppDriver.returnResult(verification, toVerification.intent, registration);
        AppDriver.returnResult(registration, toRegistration.intent, launch);
        Activity main = AppDriver.start(AppDriver.until(() -> shadowOf(launch).getNextStartedActivity()));
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The Home tab joins when its categories have loaded
        AppDriver.until(() -> tabs.getTabCount() > 0 && tabs.getTabAt(tabs.getTabCount() - 1).getText().equals("Home"));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // Each selected tab gets 2000 ms to load before it is captured, with its title added
            // to the file name.
            AppDriver.idle(2000);
            show(main, tabs.getTabAt(i).getText());
        }
        server.stop();
    }

    /** Prints the screen's texts and writes its picture. */
    private void show(Activity activity) throws Exception {
        show(activity, "");
    }

    private void show(Activity activity, CharSequence tab) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A drawing pass lets the views that move as they draw (the pager's scroll to a tab) get there
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        // For example, the fifth capture of MainActivity on tab "Inbox" is named
        // "05-MainActivity-Inbox", and with no tab it is "05-MainActivity".
        String name = String.format("%02d-%s%s", ++screens, activity.getClass().getSimpleName(), tab.length() > 0 ? "-" + tab : "");
        // The 1-pixel minimum keeps BufferedImage valid if the root has no size yet.
        BufferedImage image = new BufferedImage(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        // The clip is the screen, so hitClip in draw skips views lying wholly outside it.
        g.setClip(0, 0, image.getWidth(), image.getHeight());
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
        List<String> texts = new ArrayList<>();
        // Drawing starts at the origin, on the white already filled in.
        draw(root, g, 0, 0, Color.WHITE.getRGB(), texts);
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    /** Draws the views on the screen and adds their texts (null: texts not wanted). */
    private static void draw(View view, Graphics2D g, int x, int y, int background, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        // getLeft and getTop are relative to the parent, so adding them to the parent's offset
        // gives screen coordinates.
        x += view.getLeft();
        y += view.getTop();
        int w = view.getWidth(), h = view.getHeight();
        if (!g.hitClip(x, y, w, h)) return; // off the screen
        // The fill comes from a plain colour background if there is one, else from the background
        // tint for the view's current state (0 when the state has no colour), else there is none.
        Integer fill = view.getBackground() instanceof ColorDrawable ? Integer.valueOf(((ColorDrawable) view.getBackground()).getColor())
                : view.getBackgroundTintList() != null ? Integer.valueOf(view.getBackgroundTintList().getColorForState(view.getDrawableState(), 0)) : null;
        // The unsigned shift reads the alpha byte even for negative ARGB ints: 0x80FF0000 >>> 24
        // is 128. A drawn fill becomes the background that children's text is checked against.
        if (fill != null && (fill >>> 24) > 0) {
            g.setColor(new Color(fill, true));
            g.fillRect(x, y, w, h);
            background = fill;
        }
        // Pictures are not rendered; an image view shows as a grey box with its content
        // description, if it has one.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            g.setColor(new Color(0xB0BEC5));
            g.fillRect(x + 2, y + 2, Math.max(w - 4, 0), Math.max(h - 4, 0));
            CharSequence picture = view.getContentDescription();
            if (picture != null && picture.length() > 0) {
                g.setColor(Color.BLACK);
                g.drawString(picture.toString(), x + 6, y + h / 2 + 4);
                if (texts != null) texts.add("(picture: " + picture + ")");
            }
        }
        // Lists the titles with the selected one starred, for example "tabs: *Inbox Support
        // Settings Home". Setting texts to null keeps the strip's own tab views from being listed
        // a second time, though they are still drawn.
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            StringBuilder titles = new StringBuilder("tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) titles.append(' ').append(i == tabs.getSelectedTabPosition() ? "*" : "").append(tabs.getTabAt(i).getText());
            if (texts != null) texts.add(titles.toString());
            texts = null;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Only clickable text views that are not edit fields count as buttons. Edit fields get
            // an underline, while buttons and check-type views get a rounded frame, blue when
            // enabled and grey when disabled.
            boolean button = view.isClickable() && !(view instanceof EditText);
            if (button || view instanceof EditText || view instanceof CompoundButton) {
                g.setColor(view.isEnabled() ? new Color(0x1565C0) : new Color(0x9E9E9E));
                g.setStroke(new BasicStroke(1.5f));
                if (view instanceof EditText) g.drawLine(x + 4, y + h - 3, x + w - 4, y + h - 3);
                else g.drawRoundRect(x + 2, y + 2, Math.max(w - 4, 0), Math.max(h - 4, 0), 8, 8);
            }
            // An empty field shows its hint in grey. An edit field's text is listed in brackets,
            // and newlines become spaces in the list.
            boolean hint = text.getText().length() == 0;
            CharSequence shown = hint ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) {
                if (texts != null) texts.add((view instanceof EditText ? "[" + shown + "]" : shown.toString()).replace('\n', ' '));
                g.setColor(hint ? Color.GRAY : readable(text.getCurrentTextColor(), background));
                int line = 0;
                for (String part : shown.toString().split("\n")) {
                    // Each line sits 13 px below the one before, inset by the padding but at least
                    // 6 px from the left and 4 px from the top.
                    g.drawString(part, x + Math.max(text.getPaddingLeft(), 6), y + Math.max(text.getPaddingTop(), 4) + 13 * ++line);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Subtracting the parent's scroll places the children of a scrolled view, such as
                // the pager, where they appear on screen.
                draw(group.getChildAt(i), g, x - view.getScrollX(), y - view.getScrollY(), background, texts);
            }
        }
    }

    /** The text's colour, or black or white where it would not show on the background it is drawn on. */
    private static Color readable(int text, int background) {
        double t = luminance(text), b = luminance(background);
        // The text colour is kept when the ratio of the lighter to the darker (each plus 0.05) is
        // at least 2. White text on white gives 1.05/1.05 = 1, so it is replaced, and since b = 1
        // > 0.4 it is drawn black.
        if ((Math.max(t, b) + 0.05) / (Math.min(t, b) + 0.05) >= 2) return new Color(text, true);
        return b > 0.4 ? Color.BLACK : Color.WHITE;
    }

    private static double luminance(int colour) {
        // A weighted sum of the 0–255 channels scaled to 0–1, with alpha ignored. For 0x1565C0:
        // (0.2126·21 + 0.7152·101 + 0.0722·192)/255 ≈ 0.355.
        return (0.2126 * ((colour >> 16) & 0xFF) + 0.7152 * ((colour >> 8) & 0xFF) + 0.0722 * (colour & 0xFF)) / 255;
    }
}
