package app.ids;

import static com.google.android.gms.common.internal.Preconditions.checkArgument;

public final class TargetId {
    public int targetId;

    /** Checks that the generator ID fits in the reserved bit and that the
     * target ID belongs to that generator */
    public TargetId(
        int generatorId,
        int targetId
    ) {
        // Only 0 or 1 pass; negative values fail.
        checkArgument((generatorId & 1) == generatorId,
            "Generator ID %d contains more than %d reserved bits", generatorId, 1);
        // The low bit of targetId must equal generatorId: 6 belongs to generator 0, 7 to generator
        // 1.
        checkArgument((targetId & 1) == generatorId,
            "Cannot supply target ID from different generator ID");
        this.targetId = targetId;
    }
}
