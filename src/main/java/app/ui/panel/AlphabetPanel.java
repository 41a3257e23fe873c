/*
 * Wires a vertical RecyclerView of strings inside container to an AlphabetAdapter and applies
 * RenderState updates to it. An update can submit a new list, show the entries before, at and
 * after a current string in three text views with wrap-around at both ends, and show or hide the
 * indicator wrapper. Each view is found by ID in container through a Lazy. The constructor
 * resolves the list view at once, so container must already hold that view.
 */
package app.ui.panel;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.RenderState;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draritix.appsearch.nola.R;

import ui.list.DiffListAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.support.ViewUtils;
import views.ViewExtensionsKt;

import java.util.List;
import java.util.NoSuchElementException;

public final class AlphabetPanel {
   /**
    * Every view Lazy searches container by ID, and the adapter Lazy builds a new AlphabetAdapter.
    */
   public final Lazy adapterLazy;
   public final ViewGroup container;
   public final Lazy indicatorWrapperLazy;
   public final Lazy lettersLazy;
   public final Lazy alphabetListLazy;
   public final Lazy previousLazy;
   public final Lazy nowLazy;
   public final Lazy nextLazy;

   public AlphabetPanel(ViewGroup container) {
      super();
      this.container = container;
      final class AdapterProvider extends Lambda implements Function0 {
         AdapterProvider() {
            super(0);
         }

         @Override
         public AlphabetAdapter invoke() {
            return new AlphabetAdapter();
         }
      }
      this.adapterLazy = ViewUtils.createLazy(new AdapterProvider());
      final class LettersProvider extends Lambda implements Function0 {
         LettersProvider() {
            super(0);
         }

         @Override
         public List<String> invoke() {
            return AlphabetPanel.this.getAdapter().getCurrentList();
         }
      }
      this.lettersLazy = ViewUtils.createLazy(new LettersProvider());
      final class AlphabetListProvider extends Lambda implements Function0 {
         AlphabetListProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            return (RecyclerView)AlphabetPanel.this.container.findViewById(R.id.alphabet_list_view);
         }
      }
      this.alphabetListLazy = ViewUtils.createLazy(new AlphabetListProvider());
      final class IndicatorWrapperProvider extends Lambda implements Function0 {
         IndicatorWrapperProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            return (ViewGroup)AlphabetPanel.this.container.findViewById(R.id.alphabet_indicator_wrapper);
         }
      }
      this.indicatorWrapperLazy = ViewUtils.createLazy(new IndicatorWrapperProvider());
      final class PreviousProvider extends Lambda implements Function0 {
         PreviousProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            return (TextView)AlphabetPanel.this.container.findViewById(R.id.alphabet_previous);
         }
      }
      this.previousLazy = ViewUtils.createLazy(new PreviousProvider());
      final class NowProvider extends Lambda implements Function0 {
         NowProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            return (TextView)AlphabetPanel.this.container.findViewById(R.id.alphabet_now);
         }
      }
      this.nowLazy = ViewUtils.createLazy(new NowProvider());
      final class NextProvider extends Lambda implements Function0 {
         NextProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            return (TextView)AlphabetPanel.this.container.findViewById(R.id.alphabet_next);
         }
      }
      this.nextLazy = ViewUtils.createLazy(new NextProvider());
      // Resolving the list here means a container without alphabet_list_view yields null, and
      // setAdapter then throws.
      RecyclerView alphabetListView = (RecyclerView)this.alphabetListLazy.getValue();
      alphabetListView.setAdapter(this.getAdapter());
      alphabetListView.setLayoutManager(new LinearLayoutManager(alphabetListView.getContext(), RecyclerView.VERTICAL, false));
   }

   public final AlphabetAdapter getAdapter() {
      return (AlphabetAdapter)this.adapterLazy.getValue();
   }

   public final List<String> getLetters() {
      // The adapter's list of the moment: each submitList replaces it.
      return this.getAdapter().getCurrentList();
   }

   /**
    * Uses state.first as the new list, state.third as the current string and state.second as the
    * hide flag, in that order. Because the hide check runs last, a state carrying both a current
    * string and the flag ends with the indicator hidden.
    */
   public void applyState(RenderState state) {
      List letters;
      // Both branches take the same field, so the letters come from state.first whatever the value
      // of kind.
      switch (state.kind) {
         case 12:
            letters = (List)state.first;
            break;
         default:
            letters = (List)state.first;
            break;
      }
      // A null list leaves the adapter's existing contents in place.
      if (letters != null) {
         DiffListAdapter.submitList(this.getAdapter(), letters, null, 2, null);
      }
      String current = (String)state.third;
      if (current != null) {
         TextView previousView = (TextView)this.previousLazy.getValue();
         // With entries [A, B, C] and current A, indexOf gives 0, getOrNull(-1) is null, and the
         // wrap below picks C. If current is not in the list, indexOf is -1, index -2 is also
         // null, and the last entry is used.
         CharSequence previous = (String)CollectionsKt.getOrNull(this.getLetters(), this.getLetters().indexOf(current) - 1);
         // Before the first letter, wrap around to the last one
         if (previous == null) {
            List<String> list = this.getLetters();
            // A current string with no entries at all ends here in NoSuchElementException.
            if (list.isEmpty()) {
               throw new NoSuchElementException("List is empty.");
            }
            previous = list.get(CollectionsKt.getLastIndex(list));
         }
         previousView.setText(previous);
         ((TextView)this.nowLazy.getValue()).setText(current);
         TextView nextView = (TextView)this.nextLazy.getValue();
         // With [A, B, C] and current C, index 3 is out of range, so next falls back to the first
         // entry, A. If current is absent, index 0 gives the first entry directly.
         CharSequence next = (String)CollectionsKt.getOrNull(this.getLetters(), this.getLetters().indexOf(current) + 1);
         // CollectionsKt.first throws on an empty list, the same precondition as the
         // previous-entry wrap.
         nextView.setText(next == null ? (String)CollectionsKt.first(this.getLetters()) : next);
         ViewGroup indicatorWrapperView = (ViewGroup)this.indicatorWrapperLazy.getValue();
         // The indicator is shown only when a current string is given.
         ViewExtensionsKt.setVisible(indicatorWrapperView, true, false);
      }
      // Any value of this flag hides the indicator
      Boolean hideIndicator = (Boolean)state.second;
      if (hideIndicator != null) {
         ViewGroup indicatorWrapperView = (ViewGroup)this.indicatorWrapperLazy.getValue();
         ViewExtensionsKt.setVisible(indicatorWrapperView, false, false);
      }
   }
}
