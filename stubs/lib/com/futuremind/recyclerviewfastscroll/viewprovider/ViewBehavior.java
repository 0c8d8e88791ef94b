// Stand-in for recyclerviewfastscroll (com.futuremind.recyclerviewfastscroll), which no registry
// here serves: how a scroller part (bubble or handle) reacts to grabbing and scrolling. This
// stand-in's FastScroller drives no behaviours, so the type has no members.
package com.futuremind.recyclerviewfastscroll.viewprovider;

public interface ViewBehavior {
}
