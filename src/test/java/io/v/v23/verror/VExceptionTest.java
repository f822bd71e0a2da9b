/*
 * Checks VException message building: empty colon parameters are dropped, and catalog lookup runs
 * from the exact language to its base language and then to the registered default format.
 */
package io.v.v23.verror;

import io.v.v23.V;
import io.v.v23.i18n.Language;

import org.junit.Test;

import java.lang.reflect.Type;

import static org.junit.Assert.assertEquals;

public class VExceptionTest {
    private static final VException.IDAction ID = VException.register(
            "io.v.v23.verror.Test", VException.ActionCode.NO_RETRY, "{1:}{2:} got {3:}{4} end");

    @Test
    public void colonParametersAreWrittenOnlyWhenNotEmpty() {
        // As the expected strings show, the array fills {3:} and {4}, so the empty first element
        // drops out and gives " got x end". In the third case "comp" and "op" fill {1:} and {2:}
        // as "comp:" and "op:", and the two empty slots leave two spaces before "end".
        VException withParams = new VException(ID, V.init(), new Object[] {"", "x"}, new Type[2]);
        assertEquals(" got x end", withParams.getMessage());
        VException withNames = new VException(ID, V.init(), new Object[] {"p", ""}, new Type[2]);
        assertEquals(" got p: end", withNames.getMessage());
        assertEquals("comp:op: got  end", new VException(ID, "en", "comp", "op").getMessage());
    }

    @Test
    public void catalogLookupTriesTheLanguageThenItsBaseThenTheDefault() {
        VException.IDAction id = VException.register(
                "io.v.v23.verror.Test2", VException.ActionCode.NO_RETRY, "default {2}");
        Language.getDefaultCatalog().setWithBase("fr-CA", id.getID(), "canadien {2}");
        Language.getDefaultCatalog().setWithBase("fr", id.getID(), "français {2}");
        assertEquals("canadien op", new VException(id, "fr-CA", "c", "op").getMessage());
        // fr-BE has no entry of its own, so the base fr entry is used; de has neither, so the
        // registered "default {2}" applies.
        assertEquals("français op", new VException(id, "fr-BE", "c", "op").getMessage());
        assertEquals("default op", new VException(id, "de", "c", "op").getMessage());
    }
}
