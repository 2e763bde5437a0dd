// Stand-in for the Baidu Map SDK's GeoCoder: hands reverse geocoding on to android.location.Geocoder.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** The answer comes on the main thread, to the listener set by then. */
    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ReverseGeoCodeResult result = lookUp(option);
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Later answers reach no listener. */
    public void destroy() {
        listener = null;
    }

    /**
     * Unlike Baidu's GeoCoder, which asks Baidu's online search service, this stub asks the
     * platform Geocoder for one address line. It answers RESULT_NOT_FOUND when there is none or
     * when SDKInitializer.initialize has not run.
     */
    private static ReverseGeoCodeResult lookUp(ReverseGeoCodeOption option) {
        Context context = SDKInitializer.getContext();
        if (context != null && option.location != null && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(option.location.latitude,
                        option.location.longitude, 1);
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                    return new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, found.get(0).getAddressLine(0));
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
    }
}
