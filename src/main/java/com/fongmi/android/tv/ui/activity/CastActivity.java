/*
 * Reuses VideoActivity unchanged under a separate activity class.
 */
package com.fongmi.android.tv.ui.activity;

public class CastActivity extends VideoActivity {
}
