/*
 * Shows a one-time promotional alert dialog that offers to open a Telegram channel. ShowMyMsg
 * checks a boolean preference and calls ShowMyMsgIn, which builds the dialog with a custom teal
 * title bar carrying an image that logo decodes from an embedded Base64 PNG. The positive button
 * goes through GoToTel, which asks goToTelegram for an intent aimed at an installed Telegram
 * client or a web link, and falls back to a web link if starting it fails. All members are static
 * and share no state beyond that preference.
 */
package com.velrerel.msg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.util.Base64;
import android.view.Gravity;
import android.widget.TextView;

public class MyDialog {


    // Shows the dialog only once; the flag is cleared after the first display.
    public static void ShowMyMsg(final Context ctx) {
        // The default of true makes a missing key count as not yet shown, so the first call shows
        // the dialog; once the key holds false, later calls do nothing.
        if (ctx.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("dontshow", true)) {
            ShowMyMsgIn(ctx);
            // The flag is written right after show() returns, not on dismissal, so the dialog
            // counts as seen even if the user never presses a button; apply() saves asynchronously
            // without blocking the UI thread.
            ctx.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("dontshow", false).apply();

        }
    }

    /**
     * Builds and shows the dialog every time it is called; ShowMyMsg is the entry point that
     * checks the preference first.
     */
    public static void ShowMyMsgIn(final Context ctx) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setIcon(logo(ctx));
        TextView builder1 = new TextView(ctx);
        builder1.setText("DemoCrew Mods");
        builder1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Padding and the three height calls are in pixels, so the title bar is pinned to exactly
        // 200 px whatever the screen density, while setTextSize below is in scaled pixels.
        builder1.setPadding(60,20,20,20);
        builder1.setMinHeight(200);
        builder1.setMaxHeight(200);
        builder1.setHeight(200);
        // logo decodes the embedded image again here, so the title gets its own drawable, separate
        // from the one given to setIcon.
        builder1.setCompoundDrawablesWithIntrinsicBounds(logo(ctx), null, null, null);
        builder1.setCompoundDrawablePadding(20);
        builder1.setTextSize(20);
        builder1.setTypeface(Typeface.DEFAULT_BOLD);
        builder1.setBackgroundColor(Color.parseColor("#008080"));
        builder1.setTextColor(Color.WHITE);
        builder.setCustomTitle(builder1);
        // Html.fromHtml turns the markup into styled text, making the name bold and coloured.
        builder.setMessage(android.text.Html.fromHtml
                ("<font>This app is modded by <b><font color=\"#006400\">Demo</font></b>, for more cracked apps like this, join my Telegram channel.</font>"));
        // With cancelling turned off, Back and taps outside do not dismiss the dialog; the user
        // has to press one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(Html.fromHtml("<b><font color=#0088cc>Join Telegram</font><b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GoToTel(ctx);
            }
        });
        // A null listener is enough because AlertDialog buttons dismiss the dialog by themselves.
        builder.setNegativeButton(Html.fromHtml("<b><font color=#cc0f39>Close</font><b>"),null);
        builder.create().show();
    }

    /**
     * Starts whichever intent goToTelegram picks; if starting it throws, for example when no
     * activity handles the tg scheme, it retries with a plain https web link, and exceptions from
     * that retry go back to the caller.
     */
    private static void GoToTel(Context ctx) {
        try {
            ctx.startActivity(goToTelegram(ctx));
        } catch (Exception ex){
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://t.me/DemoCrew"));
            ctx.startActivity(i);
        }
    }


    // Uses the tg:// scheme when a Telegram client is installed, otherwise the web link.
    private static Intent goToTelegram(Context c){
        try {
            // getPackageInfo throws when the package is not installed, which is what sends control
            // to the catch branch; the returned info itself is not used.
            c.getPackageManager().getPackageInfo("org.telegram.messenger",0);
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("tg://resolve?domain=DemoCrew"));
        } catch (Exception e){
            try {
                // The same check for a second Telegram client package; finding either package
                // yields the tg intent.
                c.getPackageManager().getPackageInfo("org.thunderdog.challegram",0);
                return new Intent(Intent.ACTION_VIEW,
                        Uri.parse("tg://resolve?domain=DemoCrew"));
            } catch (Exception ex){
                // Reached only when neither package is found.
                return new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.telegram.me/DemoCrew"));
            }
        }

    }

    /**
     * Turns the embedded data URI into a new drawable on each call.
     */
    private static Drawable logo(Context ctx){
        final String pureB64 = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAFAAAABQCAMAAAC5zwKfAAACiFBMVEUAAAAAbvgAefkAh/8Ah/8AZ+wAhv8AX9UAh/8AZt4Ah/8Ahf8AcPkAiP8Ah/8Aiv8BX9QAX9UAh/8Ah/8AYNUAh/8AX9QAh/8Ah/8AY9wAiP8AXtQAiP8Ah/8AYtkAh/8AZNwAhv8AiP8Ai/8AiP8AdOwAh/8AYdYAYNYAYtkAZNoAh/8Ahv8AYtkAhf8Ah/8AYtoAY90Ah/8AiP8Aif8AY9oAY9cAf/8Ap1MAw3nh4eMAiP////8AXtP9/v4AwngAh//f4OMAdewAXdMDw3r0/PknzI36/P7g4eMDp1Ty+/je4OG879uFyqgiy4oHif4NjP3c3+IuzZAbyYcKxX0GqFb2+f31/Prl+PLY9erS2eMJqlp9v/wilfzq+fSsw+K92c262Muv1cX0+f7p8/3Z3eMMZNTF2tK52MmX0LaKzKwYrmMRrV/5/fwpmfxKp/vg9+7T9OfK8+PX391jmdxclNrQ3dkyfNkUadUPZtW318ik0r5/4LuDyqczz5MfyogYyYZFuoLs9v/w9/7u9P3Q5/1PrP0akv3b7Pyy2Pug0PuYzPuVx/hbqvPj4eTI0+LA8N6MsN5AhNk5f9iq1MJs3LKRz7KGzK1ow5dQvYgTx4IdsGbx9/xks/tcsPtRq/s0nPjw+/dQqPZssvKEu++qyu7Q8+be3+TU3OS5yuGjvd+RtN50ot0jc9cpdta21smF4r9437hi2ayHy6pb2alYv44+uH3d6fkumfnW5fe40vMii/Euj++hxO6dwe0SgO0Ofu2iyOudxeuNtuq0zumDsenE1efN8+RcmOK0x+FVk+Cgu9+Krt2x69Wg0bt03rVh2ayLzaxvxZtlwpVjwpJBuX4AwncxtXQy8E2PAAAAOHRSTlMAAgjv4w5f7sZMRDcG7OoU/Pbs2tmU+PGYIfn1zcC7joQxLRGe7eXgvLOyqIl6a2RiXFlLPXR0Fj/Jhu4AAAZcSURBVFjDnZj1X1NRGMavGwwUZoJgd3c7t3uJISpOFBQbFBTsLuzu7u7u+nfcznPOuXd7ubvI89O2D/fL857nPXUVC8XGOOKjq0XYa9a0R1SLTnTE2JSyq1zD1lXdRM56DcuVidagsd1tInvjBv/N7Fgx2R1GyRUd/4OMdVR0W8rZLra0vM4R7lIpokKpcJF1gmrrn7tm07oVK8ecLTw3/PSJY/2DRiK6kTWvgt1Amzpy9WAPk9YD6v3m1DFjPFYmy9XTHfQfOVYDTQLBPHdqgP5X8WHDsUVLc2s3MhoBQi9yJbJ2mFZvVE2629ALIAqEUp4PkNlUMo1DNsu0MbBnAgRyszDpBJH6E7wB64NxU/KGzfTt+bJg3Kxg5CsxlFVLJNpEvbljjc6G7c4clOZyJXX3K2fy/oK+BmLhPVG1rYR8o3ka03rptBk3/Cy/AISW60y97No063pu6IjkaduWAAagroMTUiTxpBtKJP2cDH9HNIEbmp7kokBo8jhp8iR/sFNIwHx+yHq1RSiWAqHbfWXVeDKhWxCwDs9D8HqiWgrU654riI/wbJ2g9YX3i8h36DJXGCA0YjQnZj1F1YZpHcvXq/WcN2OQiwKJcnZx4vtU9nRTvXccfAA17m9QkgUQ6iM8zkllHttKYEUUPIaPH+qlQFr1XD6M85lHp2jGjgh+AwxqyMMKiGR6gzjKy4gOPkdgcG0v3i8ua2Cf8ft496TA4mU1UHUCLDZASBv5AKZZA3Pye/TmRD6MH71qwGMMAyZiBeQFp7vCAuGvt9/UT8wZvooXqQGPrVjFmCQjYXBbkiUwZzwY8DgBxO1eP9GdEOichohkLEmEAPVmgX4Evk7qi+5W/UplNbdmwKkaWtplBeyzQN+tfgV+WIjPOxkx3g+saqz4hgUQ9Ur99f/yG0F/UgNq4p92qHg1KpYRpxEg/OUbd5V+7DfUvFVlsikxyBj7+TDx/MCh2SUBczB+XDfxTwpQ83wGLM/ncS4q3u2CDuR5eqYTIMZPaqLYE/B1BwN2VeIZcA2AmdxfT//nISAKIOH1kzN6C1YIBqyrYG/ahP0Sy9ayPPZtSLYRGFrvYr0xZ2E+M2Ccgs1zHUPksSgGZXigIQODgPm0XggbzHAGjFKwtq7QMxkIf/CoA3PySR5CBQZgFQUTbyUDzAz0y3SPLj2ZtPEm9crZV8iAlZWaDIi11Rd4NP04YPCYyXk+koeuvehKlYkCXZk9jR6zwdPI+JkAQ0pG12SEevR5NOLPpGQSCqsaHkUyaT4PgJRHQyFtA49BVc/wcCDNg7YNbWx4RNW6NDJ+Zo2dSKaeTIYCab106jmwvorFQWppBgFSHl0c2pSwfNFkAES9VLsAFMuXjS6wJBkAkQdVlnGBjVQUp3ELuAUWTUbj9VLdScG2x3i1cBbWN6kzQNFx1Ex4wZuU2pJso9kmRO27CU9uoxhCstH7sNGTZBZRFLQHkVz0BnjVIxW/GiNnDzmKIBnwkkx4k1MALGIGm1selrCaaddcZsB88C54UTGOc86g49x1gIxz5prLDLifH+euYKmJlSdiHDhJLkjmur7R00Qwj2GwvriVVcWRmF/eMw6EEJPCHImhYixd8n7Wzs101ANNx6JjfWi/ynmzVRg0vVa8tbpWgLeQ886DFxVpuOkBOGCV8HjAGjhC+MsqBrCDYlA0cpFXs4xsK+AkeTWbh0Tigm/zCXwYBVH7Gv7yuF9eHmeDV70GSCFFJx/WBHF65h/z622+vDFfAk9tr4Qo3g0d1i/gvnQCRLV79Av4JRVqQV8R1OYeTzAikDNvpRHgnYWoVtTL1KycQmSL4MSHhzw6Uhv2bZne2COW78qCO+SLPNAxVJXE68xnD0Jesww9s+3z3gkF42ZhfxM6X8x5tRCIKTE59cNgj9WLIMwPcx6I4sVhatFpq1dVo4oFL0ryqGy1hUfv5cdaGOCFK17BaxYZ9nVfYjL3qHorv15V8uu+rItFDId+sXoX28kuiKrqnffy/uAQ4NbtO1UdV530M1WlOrxqPFI0792Tu6sODT5bOHz4qDk75qtGxWH4rFShqfAIwRFVVAellLK1dcJjOFWpT9IIF44jAR7NVL0+CcMKGdPKzomU1rx8rFIG2WLim1BarZblRa1lgpbvUjcuqkpl/6ZbJSqubhtL2D/m3uO4MQX1ZAAAAABJRU5ErkJggg==";
        // Splitting on the comma keeps the Base64 payload and drops the data URI prefix before it;
        // Base64 text has no commas, so index 1 holds the whole payload.
        final String b64 = pureB64.split(",")[1];
        byte[] imageAsBytes = Base64.decode(b64, Base64.DEFAULT);
        Bitmap bm = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        // Passing the resources lets the drawable scale the bitmap for the display density.
        return new BitmapDrawable(ctx.getResources(), bm);
    }
}
