/*
 * Keeps one InvoiceBean as the selection and input state of an invoice form and copies view events
 * into it. Each handler streams the bean's invoices list through an RxJava filter that keeps only
 * entries whose name equals a fixed escaped literal, then acts on each match synchronously on the
 * calling thread. The six toggle handlers flip a matched entry's isChoose flag, tell the
 * InvoiceFragment to select and show or unselect and hide the matching section, and post the whole
 * bean on the default EventBus. The twenty-four change handlers copy one value read from the view
 * into a matched entry and post nothing. Handlers call the view, so they must run before release.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.InvoiceBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.InvoiceFragment;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.greenrobot.eventbus.EventBus;

/**
 * 发票信息的业务处理
 */
public class InvoiceFragmentPresenter implements IPresenter {

    /**
     * The fragment supplies field values through its getters and receives select, unselect, show
     * and hide calls; it is set once in the constructor and cleared to null by release.
     */
    private InvoiceFragment view;
    /**
     * Created once per presenter and never replaced, so every handler works on the same object,
     * and its entries are mutated in place. Any EventBus subscriber that keeps the posted
     * reference sees later writes without a new post.
     */
    private InvoiceBean invoiceBean;

    /**
     * Builds a fresh InvoiceBean and posts it at once, so EventBus subscribers registered at this
     * moment get the initial state before any user action. It uses post rather than postSticky, so
     * a subscriber that registers later does not receive this first event.
     */
    public InvoiceFragmentPresenter(InvoiceFragment view) {
        this.view = view;
        invoiceBean = new InvoiceBean();

        EventBus.getDefault().post(invoiceBean);
    }

    /**
     * Drops the fragment reference so the presenter no longer holds it. Every handler calls view
     * without a null check, so the fragment must stop forwarding events before it calls release.
     */
    @Override
    public void release() {
        view = null;
    }

    /**
     * Toggles the entries that match the first escaped name literal. Example: with isChoose false,
     * one call runs selectBlankVatSpecial and showBlankVatSpecialInfo, sets isChoose true and
     * posts the bean. A second call runs the unselect and hide pair, sets the flag back to false
     * and posts again. If no entry has that name, the view does not change and nothing is posted.
     */
    public void onBlankVatSpecialClick() {
        // fromIterable with no scheduler emits on the calling thread, so the toggle and the post
        // are finished before the method returns. The Disposable from subscribe can be ignored
        // because the stream has already completed.
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        // The test calls equals on name, so every entry's name must be non-null.
                        // Any exception raised here or in the consumer goes to RxJava's global
                        // error handler, not back to the caller, because subscribe is given no
                        // error consumer.
                        return invoiceInfo.name.equals("\u7a7a\u767d\u589e\u503c\u7a0e\u4e13\u7528\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                // The flag is read before it is written, so the branch taken depends on the
                // previous toggle. The view calls come first and the flag changes last.
                if (invoiceInfo.isChoose) {
                    view.unselectBlankVatSpecial();
                    view.hideBlankVatSpecialInfo();
                    invoiceInfo.isChoose = false;
                } else {
                    view.selectBlankVatSpecial();
                    view.showBlankVatSpecialInfo();
                    invoiceInfo.isChoose = true;
                }
                // Posts inside the consumer, after the flag flip, so subscribers see the new
                // isChoose value. If two entries had this name, both would be toggled and the bean
                // would be posted twice.
                EventBus.getDefault().post(invoiceBean);
            }
        });
    }

    /**
     * Runs the same toggle cycle for the entries matching the second literal and drives the view's
     * BlankValueAddedTax pairs. The four BlankValueAddedTax change handlers compare against the
     * same literal, and the strings must stay identical for both kinds of handler to reach the
     * same entry.
     */
    public void onBlankValueAddedTaxClick() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u589e\u503c\u7a0e\u666e\u901a\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                if (invoiceInfo.isChoose) {
                    view.unselectBlankValueAddedTax();
                    view.hideBlankValueAddedTaxInfo();
                    invoiceInfo.isChoose = false;
                } else {
                    view.selectBlankValueAddedTax();
                    view.showBlankValueAddedTaxInfo();
                    invoiceInfo.isChoose = true;
                }
                // The post sits in the consumer rather than after subscribe, so it is tied to an
                // actual match. When nothing matches, the bean is not posted again.
                EventBus.getDefault().post(invoiceBean);
            }
        });
    }

    /**
     * Toggle for the GeneralMachine literal. Each toggle touches only its own entries and leaves
     * every other entry's isChoose flag as it is, so several invoice kinds can be chosen at once.
     */
    public void onBlankGeneralMachineClick() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u901a\u7528\u673a\u6253\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                if (invoiceInfo.isChoose) {
                    view.unselectBlankGeneralMachine();
                    view.hideBlankGeneralMachineInfo();
                    invoiceInfo.isChoose = false;
                } else {
                    view.selectBlankGeneralMachine();
                    view.showBlankGeneralMachineInfo();
                    invoiceInfo.isChoose = true;
                }
                EventBus.getDefault().post(invoiceBean);
            }
        });
    }

    /**
     * Has no Click suffix but follows the same toggle cycle, here for the FillVatSpecial literal.
     * The four FillVatSpecial change handlers below match that same literal.
     */
    public void onFillVatSpecial() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u589e\u503c\u7a0e\u4e13\u7528\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                if (invoiceInfo.isChoose) {
                    view.unselectFillVatSpecial();
                    view.hideFillVatSpecialInfo();
                    invoiceInfo.isChoose = false;
                } else {
                    view.selectFillVatSpecial();
                    view.showFillVatSpecialInfo();
                    invoiceInfo.isChoose = true;
                }
                EventBus.getDefault().post(invoiceBean);
            }
        });
    }

    /**
     * Toggle for the FillValueAddedTax entry. The bean is shared, so this post also carries any
     * code and number values that the change handlers wrote since the last post.
     */
    public void onFillValueAddedTax() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u589e\u503c\u7a0e\u666e\u901a\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                if (invoiceInfo.isChoose) {
                    view.unselectFillValueAddedTax();
                    view.hideFillValueAddedTaxInfo();
                    invoiceInfo.isChoose = false;
                } else {
                    view.selectFillValueAddedTax();
                    view.showFillValueAddedTaxInfo();
                    invoiceInfo.isChoose = true;
                }
                EventBus.getDefault().post(invoiceBean);
            }
        });
    }

    /**
     * Toggle for the FillGeneralMachine entry. The view is updated before isChoose flips, so if a
     * view call throws, that entry's flag stays unchanged and no post is made.
     */
    public void onFillGeneralMachine() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u901a\u7528\u673a\u6253\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                if (invoiceInfo.isChoose) {
                    view.unselectFillGeneralMachine();
                    view.hideFillGeneralMachineInfo();
                    invoiceInfo.isChoose = false;
                } else {
                    view.selectFillGeneralMachine();
                    view.showFillGeneralMachineInfo();
                    invoiceInfo.isChoose = true;
                }
                EventBus.getDefault().post(invoiceBean);
            }
        });
    }

    /**
     * Copies the view's BlankVatSpecial code into invoiceCode of the entry that shares
     * onBlankVatSpecialClick's literal. There is no isChoose check, so the value is stored whether
     * or not that entry is chosen, and no EventBus post follows.
     */
    public void onCodeBlankVatSpecialChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u589e\u503c\u7a0e\u4e13\u7528\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                // The getter is called only inside the consumer, so a call that finds no matching
                // entry never reads the view.
                invoiceInfo.invoiceCode = view.getCodeForBlankVatSpecial();
            }
        });
    }

    /**
     * Stores the view's BlankVatSpecial number in invoiceNumberInput. Each call overwrites the
     * previous value, so the last call wins.
     */
    public void onNumBlankVatSpecialChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u589e\u503c\u7a0e\u4e13\u7528\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberInput = view.getNumForBlankVatSpecial();
            }
        });
    }

    /**
     * Writes invoiceNumberBegin for the BlankVatSpecial entry. Begin and end are stored by
     * separate handlers, and nothing here relates one to the other.
     */
    public void onNumBeginBlankVatSpecialChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u589e\u503c\u7a0e\u4e13\u7528\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberBegin = view.getNumBeginForBlankVatSpecial();
            }
        });
    }

    /**
     * Writes invoiceNumberEnd for the same entry. Subscribers see it only through the shared bean,
     * for example at the next toggle post for any entry, since every toggle posts the whole bean.
     */
    public void onNumEndBlankVatSpecialChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u589e\u503c\u7a0e\u4e13\u7528\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberEnd = view.getNumEndForBlankVatSpecial();
            }
        });
    }

    /**
     * Copies the BlankValueAddedTax code into invoiceCode, using the same literal as
     * onBlankValueAddedTaxClick.
     */
    public void onCodeBlankValueAddedTaxChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u589e\u503c\u7a0e\u666e\u901a\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                // The getter's result is stored as it comes back, with no trimming or validation
                // in this presenter.
                invoiceInfo.invoiceCode = view.getCodeForBlankValueAddedTax();
            }
        });
    }

    /**
     * Puts the BlankValueAddedTax number into invoiceNumberInput. The filter does not stop at the
     * first match, so the whole list is scanned and every entry with this name gets the value.
     */
    public void onNumBlankValueAddedTaxChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u589e\u503c\u7a0e\u666e\u901a\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberInput = view.getNumForBlankValueAddedTax();
            }
        });
    }

    /**
     * Sets invoiceNumberBegin of the BlankValueAddedTax entry from the view. It runs
     * synchronously, so the field is updated when the call returns.
     */
    public void onNumBeginBlankValueAddedTaxChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u589e\u503c\u7a0e\u666e\u901a\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberBegin = view.getNumBeginForBlankValueAddedTax();
            }
        });
    }

    /**
     * Sets invoiceNumberEnd of the BlankValueAddedTax entry from getNumEndForBlankValueAddedTax.
     * Like the other change handlers, it leaves isChoose alone and posts nothing.
     */
    public void onNumEndBlankValueAddetTaxChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u589e\u503c\u7a0e\u666e\u901a\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberEnd = view.getNumEndForBlankValueAddedTax();
            }
        });
    }

    /**
     * Copies the BlankGeneralMachine code into invoiceCode of the entry that
     * onBlankGeneralMachineClick toggles.
     */
    public void onCodeBlankGeneralMachineChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u901a\u7528\u673a\u6253\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                // A null view here means release has already run; an exception thrown in this
                // consumer goes to RxJava's global error handler.
                invoiceInfo.invoiceCode = view.getCodeForBlankGeneralMachine();
            }
        });
    }

    /**
     * Stores the BlankGeneralMachine number in invoiceNumberInput. Code, number, begin and end are
     * four separate fields, and each has its own handler.
     */
    public void onNumBlankGeneralMachineChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u901a\u7528\u673a\u6253\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberInput = view.getNumForBlankGeneralMachine();
            }
        });
    }

    /**
     * Writes invoiceNumberBegin for the BlankGeneralMachine entry. If the list holds no entry with
     * this name, the call does nothing.
     */
    public void onNumBeginBlankGeneralMachineChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u901a\u7528\u673a\u6253\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberBegin = view.getNumBeginForBlankGeneralMachine();
            }
        });
    }

    /**
     * Writes invoiceNumberEnd for the BlankGeneralMachine entry, overwriting any earlier value.
     */
    public void onNumEndBlankGeneralMachineChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u7a7a\u767d\u901a\u7528\u673a\u6253\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberEnd = view.getNumEndForBlankGeneralMachine();
            }
        });
    }

    /**
     * Copies the FillVatSpecial code into invoiceCode of the entry matched by the same literal as
     * onFillVatSpecial.
     */
    public void onCodeFillVatSpecialChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u589e\u503c\u7a0e\u4e13\u7528\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceCode = view.getCodeForFillVatSpecial();
            }
        });
    }

    /**
     * Stores the FillVatSpecial number in invoiceNumberInput. It does not depend on whether
     * onFillVatSpecial has selected the entry.
     */
    public void onNumFillVatSpecialChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u589e\u503c\u7a0e\u4e13\u7528\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberInput = view.getNumForFillVatSpecial();
            }
        });
    }

    /**
     * Writes invoiceNumberBegin for the FillVatSpecial entry. The new value reaches subscribers
     * with the next post of the shared bean.
     */
    public void onNumBeginFillVatSpecialChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u589e\u503c\u7a0e\u4e13\u7528\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberBegin = view.getNumBeginForFillVatSpecial();
            }
        });
    }

    /**
     * Writes invoiceNumberEnd for the FillVatSpecial entry. The handler reads the view once for
     * each matching entry.
     */
    public void onNumEndFillVatSpecialChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u589e\u503c\u7a0e\u4e13\u7528\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberEnd = view.getNumEndForFillVatSpecial();
            }
        });
    }

    /**
     * Copies the FillValueAddedTax code into invoiceCode of the entry that onFillValueAddedTax
     * toggles.
     */
    public void onCodeFillValueAddedTaxChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u589e\u503c\u7a0e\u666e\u901a\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceCode = view.getCodeForFillValueAddedTax();
            }
        });
    }

    /**
     * Stores the FillValueAddedTax number in invoiceNumberInput, replacing whatever was there.
     */
    public void onNumFillValueAddedTaxChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u589e\u503c\u7a0e\u666e\u901a\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberInput = view.getNumForFillValueAddedTax();
            }
        });
    }

    /**
     * Sets invoiceNumberBegin of the FillValueAddedTax entry from getNumBeginForFillValueAddedTax.
     * The view must call this handler by its name as written.
     */
    public void onNumBeginFillValueAddetTaxChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u589e\u503c\u7a0e\u666e\u901a\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberBegin = view.getNumBeginForFillValueAddedTax();
            }
        });
    }

    /**
     * Sets invoiceNumberEnd of the FillValueAddedTax entry. No post follows, so a subscriber that
     * copied the bean's values earlier keeps the old end.
     */
    public void onNumEndFillValueAddedTaxChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u589e\u503c\u7a0e\u666e\u901a\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberEnd = view.getNumEndForFillValueAddedTax();
            }
        });
    }

    /**
     * Copies the FillGeneralMachine code into invoiceCode of the entry matched by
     * onFillGeneralMachine's literal.
     */
    public void onCodeFillGeneralMachineChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u901a\u7528\u673a\u6253\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceCode = view.getCodeForFillGeneralMachine();
            }
        });
    }

    /**
     * Stores the FillGeneralMachine number in invoiceNumberInput. The write happens synchronously
     * on the caller's thread.
     */
    public void onNumFillGeneralMachineChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u901a\u7528\u673a\u6253\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberInput = view.getNumForFillGeneralMachine();
            }
        });
    }

    /**
     * Writes invoiceNumberBegin for the FillGeneralMachine entry whether or not that entry is
     * chosen.
     */
    public void onNumBeginFillGeneralMachineChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u901a\u7528\u673a\u6253\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberBegin = view.getNumBeginForFillGeneralMachine();
            }
        });
    }

    /**
     * Writes invoiceNumberEnd for the FillGeneralMachine entry. Like every handler here, it needs
     * the view still attached, so it must run before release.
     */
    public void onNumEndFillGeneralMachineChanged() {
        Observable.fromIterable(invoiceBean.invoices)
                .filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                    @Override
                    public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                        return invoiceInfo.name.equals("\u5df2\u586b\u5f00\u901a\u7528\u673a\u6253\u53d1\u7968");
                    }
                }).subscribe(new Consumer<InvoiceBean.InvoiceInfo>() {
            @Override
            public void accept(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                invoiceInfo.invoiceNumberEnd = view.getNumEndForFillGeneralMachine();
            }
        });
    }
}
