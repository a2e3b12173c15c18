/*
 * Starts the app through MainActivityTest.start(), walks the main window's view tree to print
 * every visible non-empty text, and renders the decor view into a PNG. Native graphics mode is
 * needed so that drawing produces real pixels for the saved image.
 */
package com.peldenia.anaunt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldenia.anaunt.activity.MainActivityTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * README's start command: starts the app from its launcher under Robolectric (with the backend
 * replacement), prints the texts its main window shows and saves target/main-window.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        View window = MainActivityTest.start().getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(window, texts);
        System.out.println("Main window shows:" + texts);
        // The bitmap takes the decor view's laid-out size, so the window must already have been
        // measured and laid out by start().
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        FileOutputStream out = new FileOutputStream("target/main-window.png");
        // PNG is lossless, so the quality argument of 100 has no effect. The path is relative to
        // the working directory, and a missing target directory makes the stream constructor
        // throw.
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Saved target/main-window.png");
    }

    /**
     * Depth-first and in child order. A view that is not VISIBLE is skipped together with its
     * whole subtree, so texts inside hidden containers never appear.
     */
    private static void collect(View v, StringBuilder texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.append(" [").append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
