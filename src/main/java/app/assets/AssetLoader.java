package app.assets;

import android.content.Context;

import cw.c_2;
import cw.h_2;
import cw.i_2;

import java.io.IOException;
import java.io.InputStream;

public final class AssetLoader extends h_2 {
    public final Context context;
    public final String assetName;

    public AssetLoader(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    /**
     * The stream is closed before i_2.d gets the parser, so the parser must read what it needs
     * while it is being constructed.
     */
    @Override public void a() {
        c_2 parser;
        InputStream inputStream = null;
        try  {
            inputStream = context.getAssets().open(assetName);
            parser = new c_2(inputStream);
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
        i_2.d(parser);
    }
}
