/*
 * Asks the source manager for a stream's status by cid and turns the reported drop rate into a
 * quality level from 1 to 3. The level, drop rate and bitrate go to the callback, with -1, 0.0 and
 * 0 meaning the stream cannot play or the reply could not be read.
 */
package com.landeza.assistant;

import android.util.Log;

import app.common.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class StreamDiagnosisTask implements Runnable {
    final LiveApiClient owner;
    final String cid;
    final LiveApiClient.DiagnosisCallback callback;

    StreamDiagnosisTask(LiveApiClient owner, String cid, LiveApiClient.DiagnosisCallback callback) {
        this.owner = owner;
        this.cid = cid;
        this.callback = callback;
    }

    @Override
    public void run() {
        // -1 survives unless canPlay is true and status and bitrate both parse.
        int level = -1;
        double dropRate = 0.0;
        long bitrate = 0L;
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        String result = HttpUtils.getRequest("http://api.streaming.example/SourceManager/status", params);
        Log.i("TAG", "## diagnosis result: " + result);
        try {
            JSONObject json = new JSONObject(result);
            // When canPlay is false, dropRate and bitrate stay 0 and level stays -1.
            if (json.getBoolean("canPlay")) {
                dropRate = json.getDouble("status");
                bitrate = json.getLong("bitrate");
                // Thresholds: 0.05 gives level 3, 0.2 gives 2, 0.35 gives 1; exactly 0.1 or 0.3
                // falls through to level 2.
                if (dropRate < 0.1) {
                    level = 3;
                } else if (dropRate > 0.3) {
                    level = 1;
                } else {
                    level = 2;
                }
            }
        } catch (JSONException ignored) {
        }
        if (callback != null) {
            callback.onDiagnosed(level, dropRate, bitrate);
        }
    }
}
