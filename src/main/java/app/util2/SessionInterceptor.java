package app.util2;

import gv.h0_2;
import gv.y_2;

import j9.j_2;
import j9.u_2;

import app.json.GsonHolder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class SessionInterceptor implements y_2 {
    public j_2 httpClient = GsonHolder.gson();
    public u_2 sessionStore = new u_2();

    static {
        Charset charset = StandardCharsets.UTF_8;
    }

    /**
     * Hands chain.e() straight to chain.a() and returns that result with nothing added here.
     */
    @Override
    public h0_2 a(y_2.a_2 chain) throws IOException {
        return chain.a(chain.e());
    }
}
