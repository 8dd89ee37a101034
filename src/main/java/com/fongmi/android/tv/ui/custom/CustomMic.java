/*
 * A focusable mic button whose click runs an ActionConsumer of kind 9. It owns a SpeechRecognizer
 * while attached to a window. A recognition result or error turns the activated (listening) state
 * off, and other recognition events are ignored.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.widget.ImageView;

import app.tv.adapter.ActionConsumer;

public class CustomMic extends ImageView implements RecognitionListener {

    /**
     * Null before the first attach; a new recognizer is created on each attach and destroyed on
     * detach.
     */
    public SpeechRecognizer recognizer;

    public CustomMic(Context context) {
        super(context);
        setFocusable(true);
        setImageResource(android.R.drawable.ic_btn_speak_now);
        // A new consumer is made for each click, and accept receives null.
        setOnClickListener(view -> new ActionConsumer(9, this).accept(null));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        recognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        // The recognizer reports back to this view, which is why results and errors reset the
        // listening state.
        recognizer.setRecognitionListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        recognizer.destroy();
        super.onDetachedFromWindow();
    }

    public void setListening(boolean listening) {
        // Listening is shown only through the view's activated state.
        setActivated(listening);
    }

    @Override
    public void onResults(Bundle results) {
        setListening(false);
    }

    @Override
    public void onError(int error) {
        setListening(false);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
