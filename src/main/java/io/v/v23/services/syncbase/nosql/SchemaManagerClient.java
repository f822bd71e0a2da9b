package io.v.v23.services.syncbase.nosql;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.verror.VException;

/**
 * SchemaManager manages the schema metadata of a database. Every call comes in four forms:
 * blocking, blocking with Options, and the same two taking a Callback.
 */
public interface SchemaManagerClient {
    /**
     * GetSchemaMetadata returns the schema metadata of the database.
     */
    SchemaMetadata getSchemaMetadata(VContext context) throws VException;
    SchemaMetadata getSchemaMetadata(VContext context, Options vOpts) throws VException;
    void getSchemaMetadata(VContext context, Callback<SchemaMetadata> callback) throws VException;
    void getSchemaMetadata(VContext context, Options vOpts, Callback<SchemaMetadata> callback) throws VException;

    /**
     * SetSchemaMetadata replaces the schema metadata of the database.
     */
    void setSchemaMetadata(VContext context, SchemaMetadata metadata) throws VException;
    void setSchemaMetadata(VContext context, SchemaMetadata metadata, Options vOpts) throws VException;
    void setSchemaMetadata(VContext context, SchemaMetadata metadata, Callback<Void> callback) throws VException;
    void setSchemaMetadata(VContext context, SchemaMetadata metadata, Options vOpts, Callback<Void> callback) throws VException;
}
