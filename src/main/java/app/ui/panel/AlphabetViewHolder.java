/*
 * Holds one row of the string list: the PanelTouchHoverView root and its text_view child. The
 * child is found by ID through a Lazy, so the lookup is deferred until getTextView is first called
 * and then reused on every later bind.
 */
package app.ui.panel;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draritix.appsearch.nola.R;
import com.draritix.appsearch.nola.page.solletix.panel.widget.PanelTouchHoverView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.support.ViewUtils;

public final class AlphabetViewHolder extends RecyclerView.ViewHolder {
   public final PanelTouchHoverView hoverView;
   public final Lazy textViewLazy;

   public AlphabetViewHolder(PanelTouchHoverView hoverView) {
      super(hoverView);
      this.hoverView = hoverView;
      final class TextViewProvider extends Lambda implements Function0 {
         TextViewProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            return (TextView)AlphabetViewHolder.this.hoverView.findViewById(R.id.text_view);
         }
      }
      this.textViewLazy = ViewUtils.createLazy(new TextViewProvider());
   }

   /**
    * If the row layout lacks text_view, this returns null and the caller fails on its first
    * setText.
    */
   public final TextView getTextView() {
      return (TextView)this.textViewLazy.getValue();
   }
}
