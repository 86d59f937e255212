// Stand-in for Minecraft 1.16.5 (AbstractBlock and its AbstractBlockState): a block state with plain answers; a neighbour update gives the default state.
package net.minecraft;

public abstract class class_4970 {
    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) { this.block = block; }

        public class_2248 method_26204() { return block; }

        public float method_26165(class_1657 player, class_1922 world, class_2338 pos) { return 1.0f; }

        public class_2680 method_26191(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
            return block.method_9564();
        }

        public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return class_1269.field_5811;
        }
    }
}
