/*
 * Keeps one lazily created instance. Each getBitmap call replaces the stored code with a new
 * random one and draws it onto a fresh 200x70 white bitmap, so getCode returns null until the
 * first getBitmap. Each character gets its own colour, weight, skew and jittered position, and
 * four random lines go on top.
 */
package com.peldenia.anaunt.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图片验证码：getBitmap() 生成新的 4 位验证码（数字和小写字母）并画在图片上，
 * getCode() 返回最近一次画出的验证码。
 */
public class Code {
    private static final char[] CHARS = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int LINE_NUMBER = 4;
    private static final int WIDTH = 200, HEIGHT = 70;
    private static final int FONT_SIZE = 50;

    private static Code code;
    private String lastCode;
    private Random random = new Random();

    public static Code getInstance() {
        if (code == null) {
            code = new Code();
        }
        return code;
    }

    /** 生成新的验证码并返回画有它的图片 */
    public Bitmap getBitmap() {
        // Replaced before drawing, so getCode always matches the image this call returns.
        lastCode = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        // 每个字符随机颜色、随机上下位置、略微倾斜
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // Skew runs from -0.5 up to just under 0.5.
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            // step is 200/5 = 40, so x is 20 + i*40 plus 0-19; the characters fall from 20 to 159,
            // left to right, in their order within the code.
            int x = step / 2 + i * step + random.nextInt(step / 2);
            // Baseline is 50 plus 0-19, giving 50-69, which keeps it inside the 70-pixel height.
            int y = FONT_SIZE + random.nextInt(HEIGHT - FONT_SIZE);
            canvas.drawText(String.valueOf(lastCode.charAt(i)), x, y, paint);
        }
        // 干扰线
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_NUMBER; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /** 最近一次 getBitmap() 画出的验证码 */
    public String getCode() {
        return lastCode;
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            // 36 symbols in 4 places give 36^4 = 1,679,616 possible codes.
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    /** A dark colour, readable on the white background. */
    private int randomColor() {
        // Each channel is drawn from 0-159 out of 255.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
