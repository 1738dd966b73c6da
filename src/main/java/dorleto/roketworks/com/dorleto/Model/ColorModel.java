package dorleto.roketworks.com.dorleto.Model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Serializable, so any added field must be serializable or transient.
 */
public class ColorModel implements Serializable {
    /**
     * Boxed, so it may be null.
     */
    public Integer id;
    public String maincolor;
    public String closestcolor;
    public String RGB_R;
    public String RGB_G;
    public String RGB_B;
    public String LAB_L;
    public String LAB_A;
    public String LAB_B;
    public String colorname;
    public String textcode;
    public Integer showcasecolor;

    /**
     * Colours are the same when their catalogue ids are, so a copy read back from storage matches.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ColorModel && Objects.equals(id, ((ColorModel) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
