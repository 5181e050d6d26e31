package app.assets;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

public final class AssetLoader extends ZoneRulesInitializer {
    public final Context context;
    public final String assetName;

    public AssetLoader(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    /**
     * The stream is closed before registerProvider gets the parser, so the parser must read what it needs
     * while it is being constructed.
     */
    @Override public void initializeProviders() {
        TzdbZoneRulesProvider parser;
        InputStream inputStream = null;
        try  {
            inputStream = context.getAssets().open(assetName);
            parser = new TzdbZoneRulesProvider(inputStream);
        }
        catch (IOException ioe) {
            // Failures to open or parse become unchecked and name the asset.
            throw new IllegalStateException(assetName + " missing from assets", ioe);
        }
        finally {
            if(inputStream != null) {
                try  {
                    inputStream.close();
                }
                catch (IOException ioe) {
                    // Failures while closing the stream are ignored
                }
            }
        }
        ZoneRulesProvider.registerProvider(parser);
    }
}
