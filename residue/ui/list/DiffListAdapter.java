// Kept, not built: the lines cut from src/main/java/ui/list/DiffListAdapter.java (first commit) to make it compile:
// AsyncListDiffer's submitList, inlined; the built file calls differ.submitList. They reach into library-internal classes that nothing here provides.

import androidx.recyclerview.widget.d_2;

        AsyncListDiffer differ = diffListAdapter.getDiffer();
        List newList = CollectionUtils.toList(list);
        DeferredAction commitAction = new DeferredAction((Function0) null);
        // Each submit increments the generation; a background diff started by an older submit is
        // then out of date.
        int generation = ++differ.g;
        /**
         * differ.f is the read-only view of differ.e, as set together below.
         */
        List oldList = differ.e;
        // Submitting the same list that is already held skips the diff and runs only the commit
        // action.
        if (newList == oldList) {
            commitAction.run();
        } else {
            List previousList = differ.f;
            // Without an earlier list the new one is applied at once, otherwise it is diffed in the background.
            if (oldList == null) {
                differ.e = newList;
                differ.f = Collections.unmodifiableList(newList);
                // Reports every new item as inserted, starting at position 0.
                differ.a.c(0, newList.size());
                // previousList is the read-only list from before this submit and is passed on
                // together with the commit action.
                differ.a(previousList, commitAction);
            } else {
                // Both lists are captured now, so later submits do not change what this diff
                // compares.
                differ.b.a.execute(new d_2(differ, oldList, newList, generation, commitAction));
            }
        }
