/*
 * Converts report entries into a JSON array, one object per entry, under short keys, for the
 * ReportSerializer contract. The name, duration, user-defined flag, start time and refresh rate
 * are written for every entry. Optional fields are written only when set: -1 marks an unset int
 * and null marks an unset object. A nested summary object is added only when the entry has a
 * summary and the serializer was built with a non-null SettingsStore.
 */
package app.serial;

import java.util.List;
import java.util.Map;

import app.model.ReportSummary;
import app.model.ReportEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.settings.SettingsStore;

public class ReportJsonSerializer implements ReportSerializer {
    /**
     * Only whether this is null is checked here; when it is null, no entry gets the sl summary
     * object.
     */
    public final SettingsStore provider;

    @Override // app.serial.ReportSerializer
    public JSONArray toJsonArray(List<ReportEntry> entries) throws JSONException {
        JSONArray array = new JSONArray();
        // An empty list yields an empty array, and the output keeps the list's order.
        for (ReportEntry entry : entries) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("n", entry.name);
            jsonObject.put("dmus", entry.durationMicros);
            // The two drop durations are written together or not at all; for example, ldd 5 with
            // sdd -1 writes neither key.
            if (!(entry.largeDropsDuration == -1 || entry.smallDropsDuration == -1)) {
                jsonObject.put("ldd", entry.largeDropsDuration);
                jsonObject.put("sdd", entry.smallDropsDuration);
            }
            jsonObject.put("ud", entry.userDefined);
            jsonObject.put("st", entry.startTime);
            jsonObject.put("rr", entry.refreshRate);
            // A battery level of -1 means unknown, so the bl key is left out.
            int i = entry.batteryLevel;
            if (i != -1) {
                jsonObject.put("bl", i);
            }
            String str = entry.containerName;
            if (str != null) {
                jsonObject.put("cn", str);
            }
            String str2 = entry.screenTitle;
            if (str2 != null) {
                jsonObject.put("snt", str2);
            }
            String str3 = entry.orientation;
            if (str3 != null) {
                jsonObject.put("o", str3);
            }
            String str4 = entry.moduleName;
            if (str4 != null) {
                jsonObject.put("mn", str4);
            }
            Boolean bool = entry.powerSaveMode;
            if (bool != null) {
                jsonObject.put("pws", bool);
            }
            ReportSummary reportSummary = entry.summary;
            // The summary needs both a non-null summary and a non-null provider.
            if (reportSummary != null && this.provider != null) {
                String str5 = reportSummary.type;
                Map<String, Long> map = reportSummary.stages;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("dmus", reportSummary.durationMicros);
                jSONObject.put("st", reportSummary.startTime);
                if (str5 != null) {
                    jSONObject.put("t", str5);
                }
                if (map != null) {
                    JSONObject jSONObjectStages = new JSONObject();
                    // Each stage duration is wrapped in a one-element array, so stage "load" with
                    // 120 becomes "load":[120] inside stgs.
                    for (Map.Entry<String, Long> entryStage : map.entrySet()) {
                        JSONArray jSONArray = new JSONArray();
                        jSONArray.put(entryStage.getValue());
                        jSONObjectStages.put(entryStage.getKey(), jSONArray);
                    }
                    jSONObject.put("stgs", jSONObjectStages);
                }
                jsonObject.put("sl", jSONObject);
            }
            array.put(jsonObject);
        }
        return array;
    }

    public ReportJsonSerializer(SettingsStore provider) {
        this.provider = provider;
    }


}
