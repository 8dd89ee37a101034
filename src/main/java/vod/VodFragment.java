package vod;

import androidx.fragment.app.v_2;

// The VOD page fragment.
public class VodFragment extends v_2 {
}
