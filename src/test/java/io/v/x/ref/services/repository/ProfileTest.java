/*
 * Serves a memory-backed profile and drives it through the generated client, using both the direct
 * and the callback forms of the calls. A separate test reads the access tags that the server
 * wrapper reports for each method name. MemoryProfile keeps one Specification in a field: put
 * replaces it, remove clears it, and specification reads it back. The description and label are
 * fixed strings.
 */
package io.v.x.ref.services.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.security.access.Tag;
import io.v.v23.vdl.VdlValue;
import io.v.x.ref.services.profile.Specification;

import org.junit.Test;

public class ProfileTest {
    static class MemoryProfile implements ProfileServer {
        /**
         * Shared by every call to this server. It is null before the first put and after remove.
         */
        Specification spec;

        public Specification specification(VContext ctx, ServerCall call) {
            return this.spec;
        }

        public void put(VContext ctx, ServerCall call, Specification spec) {
            this.spec = spec;
        }

        public void remove(VContext ctx, ServerCall call) {
            this.spec = null;
        }

        public String description(VContext ctx, ServerCall call) {
            return "A test profile";
        }

        public String label(VContext ctx, ServerCall call) {
            return "test";
        }
    }

    @Test
    public void profileJob() throws Exception {
        VContext ctx = V.init();
        V.serve(ctx, "profile", new MemoryProfile());
        ProfileClient client = ProfileClientFactory.getProfileClient("profile", null);
        Specification spec = new Specification();
        client.put(ctx, spec);
        // assertSame requires the very object that was put to come back, not just an equal one.
        assertSame(spec, client.specification(ctx));
        // remove is called in its callback form, and get() yields its outcome. The assertNull that
        // follows depends on the removal having taken effect.
        CallbackResult<Void> removed = new CallbackResult<Void>();
        client.remove(ctx, removed);
        removed.get();
        assertNull(client.specification(ctx));

        assertEquals("A test profile", client.description(ctx));
        // label is also checked in its callback form, so both forms of a value-returning call are
        // covered.
        CallbackResult<String> label = new CallbackResult<String>();
        client.label(ctx, label);
        assertEquals("test", label.get());
    }

    @Test
    public void methodTags() throws Exception {
        ProfileServerWrapper wrapper = new ProfileServerWrapper(new MemoryProfile());
        VdlValue[] read = {new Tag("Read")};
        VdlValue[] write = {new Tag("Write")};
        // specification is tagged Read, while put and remove are tagged Write.
        assertArrayEquals(read, wrapper.getMethodTags("specification"));
        assertArrayEquals(write, wrapper.getMethodTags("put"));
        assertArrayEquals(write, wrapper.getMethodTags("remove"));
        // Methods without tags give an empty array. A name the wrapper does not know gives null
        // instead.
        assertArrayEquals(new VdlValue[0], wrapper.getMethodTags("description"));
        assertArrayEquals(new VdlValue[0], wrapper.getMethodTags("label"));
        assertNull(wrapper.getMethodTags("unknown"));
    }
}
