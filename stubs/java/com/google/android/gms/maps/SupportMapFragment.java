// Stand-in for Google Maps (a renderer): a fragment that hands out a recording map at once.
package com.google.android.gms.maps;

import android.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
