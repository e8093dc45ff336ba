package app.dispatch4;

public abstract class MetricsRegistry {
    public static final fm.a_2 defaultSchema;

    static {
        DispatchLambda dispatchLambda = new DispatchLambda(0);
        fm.a_2 schema = new fm.a_2();
        // The lambda configures the freshly created instance before it is published
        dispatchLambda.invoke(schema);
        // Assigned only after configuration, so readers never see an unconfigured schema.
        defaultSchema = schema;
    }
}
