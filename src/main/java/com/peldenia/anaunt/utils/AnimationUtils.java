package com.peldenia.anaunt.utils;

import android.widget.ImageView;

/**
 * 帧动画：在 ImageView 上循环播放 frames，每帧显示 duration 毫秒。
 * 创建即开始播放，例如 new AnimationUtils(imageView, frames, 200)。
 */
public class AnimationUtils {
    private ImageView imageView;
    private int[] frames;
    private int duration;
    private int index = 0;

    public AnimationUtils(ImageView imageView, int[] frames, int duration) {
        this.imageView = imageView;
        this.frames = frames;
        this.duration = duration;
        imageView.setImageResource(frames[0]);
        imageView.postDelayed(nextFrame, duration);
    }

    /**
     * Posted through the view: once the view has left its window the posts wait in the view's
     * queue instead of running, so the loop ends with the screen.
     */
    private Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % frames.length;
            imageView.setImageResource(frames[index]);
            imageView.postDelayed(this, duration);
        }
    };
}
