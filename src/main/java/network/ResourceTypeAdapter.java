package network;

import j9.b0_2;

import java.io.IOException;

public class ResourceTypeAdapter extends b0_2 {
    public final zv.b_2 converter;
    public final bw.k_2 resourceType;

    public ResourceTypeAdapter(zv.b_2 converter, bw.k_2 resourceType) {
        this.converter = converter;
        this.resourceType = resourceType;
    }

    @Override
    public Object a(q9.a_2 reader) throws IOException {
        String text = reader.x0();
        // Text for which ba.g_2.l is true reads as null and never reaches the converter.
        if (ba.g_2.l(text)) {
            return null;
        }
        return (bw.e_2) this.converter.c(text, this.resourceType);
    }

    @Override
    public void b(q9.c_2 writer, Object o) throws IOException {
        bw.e_2 resource = (bw.e_2) o;
        // Writes the converter's output for the resource as the value.
        writer.o0(this.converter.a(resource));
    }
}
