package autofill;

/**
 * What SaveDecisionEngine decides for an observed login; the name is kept with a pending
 * credential as its decision type.
 */
public enum SaveDecisionType {
    SKIP,
    CREATE,
    UPDATE,
    ATTACH_CONTEXT
}
