/*
 * Receives binder transactions for the auth service and sends each numbered code to one handler
 * method, paired with a callbacks object. For each handled code, the parcel holds a request object
 * followed by a callbacks binder, and they are read in that order. The binder is turned into an al
 * and the pair goes to the handler. Codes 110, 118 and 125, and any code outside 101–135, return
 * false. A handled code gets only a no-exception marker written to the reply; this method puts
 * nothing else there.
 */
package firebase.auth.api.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The handlers called from E0 (g8, c6, A9 and the rest) are not defined in this class, so a
 * supertype or a concrete subclass must supply them; this class only unpacks and routes.
 */
public abstract class AuthServiceStub extends v2 implements dl {
   public AuthServiceStub() {
      // Passes the service interface name to v2's constructor; it is a different name from the
      // callbacks interface name queried in each case of E0.
      super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
   }

   // Unpacks the request and the callbacks binder for each transaction code and hands them to the matching service method.
   @Override
   protected final boolean E0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Declared once and set again in every case, on both the null and non-null binder paths,
      // before the handler call.
      al callbacks;
      // Codes do not run without gaps: 110 shares the default branch, and 118 and 125 have no
      // case, so all three end up at default.
      switch (code) {
         // Code 101: the parcel carries an ne request, then the callbacks binder. Each case
         // declares its own request and binder inside braces, so the names do not clash across
         // cases.
         case 101: {
            // w3.a reads the request using the type's CREATOR. Parcel fields are read strictly in
            // the order they were written, so this must come before readStrongBinder; swapping the
            // two would misread both values.
            ne request = w3.a(data, ne.CREATOR);
            // The callbacks binder always comes second, right after the request object.
            IBinder binder = data.readStrongBinder();
            // A null binder from the sender gives the handler a null callbacks argument instead of
            // an error.
            if (binder == null) {
               callbacks = null;
            } else {
               // queryLocalInterface returns the object itself when the binder lives in this
               // process and was registered under this descriptor; otherwise it returns null.
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               // instanceof is false for null, so a binder from another process and a local object
               // of some other type both take the yk branch.
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  // Any other binder is wrapped in a new yk on every call; no wrapper is kept
                  // between transactions.
                  callbacks = new yk(binder);
               }
            }

            // If the handler throws, the exception leaves E0 and the no-exception marker at the
            // end is not written for this call.
            this.g8(request, callbacks);
            // break leaves the switch so control reaches the reply write at the end.
            break;
         }
         // Code 102 uses the same order, request then binder, with an mf request routed to c6.
         case 102: {
            mf request = w3.a(data, mf.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.c6(request, callbacks);
            break;
         }
         // Code 103 reads a kf request and the callbacks binder, then calls A9.
         case 103: {
            kf request = w3.a(data, kf.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.A9(request, callbacks);
            break;
         }
         // Code 104 reads an eg request and the callbacks binder, then calls o4.
         case 104: {
            eg request = w3.a(data, eg.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.o4(request, callbacks);
            break;
         }
         // Code 105 reads a wd request; the binder handling matches 101, and the pair goes to q8.
         case 105: {
            wd request = w3.a(data, wd.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.q8(request, callbacks);
            break;
         }
         // Code 106 reads a yd request, then the callbacks binder, and routes them to K5.
         case 106: {
            yd request = w3.a(data, yd.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.K5(request, callbacks);
            break;
         }
         // Code 107 reads an fe request and the callbacks binder for R5.
         case 107: {
            fe request = w3.a(data, fe.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.R5(request, callbacks);
            break;
         }
         // Code 108 reads an of request and the callbacks binder for Y5.
         case 108: {
            of request = w3.a(data, of.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.Y5(request, callbacks);
            break;
         }
         // Code 109 reads a pe request and the callbacks binder for Q8, the last handled code
         // before the 110 gap.
         case 109: {
            pe request = w3.a(data, pe.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.Q8(request, callbacks);
            break;
         }
         // 110 is listed only to share default. An unrecognised code returns false at once and
         // writes nothing to reply, not even the no-exception marker.
         case 110:
         default:
            return false;
         // Code 111 picks up after the 110 gap: an re request and the callbacks binder go to S5.
         case 111: {
            re request = w3.a(data, re.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.S5(request, callbacks);
            break;
         }
         // Code 112 reads a te request and the callbacks binder for b3.
         case 112: {
            te request = w3.a(data, te.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.b3(request, callbacks);
            break;
         }
         // Code 113 reads an ag request and the callbacks binder for n6.
         case 113: {
            ag request = w3.a(data, ag.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.n6(request, callbacks);
            break;
         }
         // Code 114 reads a cg request and the callbacks binder for z3.
         case 114: {
            cg request = w3.a(data, cg.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.z3(request, callbacks);
            break;
         }
         // Code 115 reads an xe request and the callbacks binder for H7.
         case 115: {
            xe request = w3.a(data, xe.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.H7(request, callbacks);
            break;
         }
         // Code 116 reads an if_ request and the callbacks binder for n1.
         case 116: {
            if_ request = w3.a(data, if_.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.n1(request, callbacks);
            break;
         }
         // Code 117 reads an he request and the callbacks binder for S7; the next code, 118, has
         // no case and falls to default.
         case 117: {
            he request = w3.a(data, he.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.S7(request, callbacks);
            break;
         }
         // Code 119 comes after the missing 118: an ae request and the callbacks binder go to v8.
         case 119: {
            ae request = w3.a(data, ae.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.v8(request, callbacks);
            break;
         }
         // Code 120 reads a ud request and the callbacks binder for l9.
         case 120: {
            ud request = w3.a(data, ud.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.l9(request, callbacks);
            break;
         }
         // Code 121 reads a ce request and the callbacks binder for U5.
         case 121: {
            ce request = w3.a(data, ce.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.U5(request, callbacks);
            break;
         }
         // Code 122 reads a df request and the callbacks binder for D9.
         case 122: {
            df request = w3.a(data, df.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.D9(request, callbacks);
            break;
         }
         // Code 123 reads an sf request and the callbacks binder for p6.
         case 123: {
            sf request = w3.a(data, sf.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.p6(request, callbacks);
            break;
         }
         // Code 124 reads a ve request and the callbacks binder for Z5; 125 after it has no case
         // and falls to default.
         case 124: {
            ve request = w3.a(data, ve.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.Z5(request, callbacks);
            break;
         }
         // Code 126 follows the missing 125: a ze request and the callbacks binder go to L8.
         case 126: {
            ze request = w3.a(data, ze.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.L8(request, callbacks);
            break;
         }
         // Code 127 reads a gf request and the callbacks binder for k9.
         case 127: {
            gf request = w3.a(data, gf.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.k9(request, callbacks);
            break;
         }
         // Code 128 reads a bf request and the callbacks binder for H6.
         case 128: {
            bf request = w3.a(data, bf.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.H6(request, callbacks);
            break;
         }
         // Code 129 reads a qf request and the callbacks binder for J8.
         case 129: {
            qf request = w3.a(data, qf.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.J8(request, callbacks);
            break;
         }
         // Code 130 reads a uf request and the callbacks binder for W1.
         case 130: {
            uf request = w3.a(data, uf.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.W1(request, callbacks);
            break;
         }
         // Code 131 reads a yf request and the callbacks binder for b6.
         case 131: {
            yf request = w3.a(data, yf.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.b6(request, callbacks);
            break;
         }
         // Code 132 reads a je request and the callbacks binder for t7.
         case 132: {
            je request = w3.a(data, je.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.t7(request, callbacks);
            break;
         }
         // Code 133 reads a wf request and the callbacks binder for x9.
         case 133: {
            wf request = w3.a(data, wf.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.x9(request, callbacks);
            break;
         }
         // Code 134 reads an le request and the callbacks binder for x5.
         case 134: {
            le request = w3.a(data, le.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            this.x5(request, callbacks);
            break;
         }
         // Code 135, the highest handled code, reads an hg request and the callbacks binder for
         // Z3.
         case 135: {
            hg request = w3.a(data, hg.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
               callbacks = null;
            } else {
               IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
               if (localInterface instanceof al) {
                  callbacks = (al) localInterface;
               } else {
                  callbacks = new yk(binder);
               }
            }

            // As the final case, 135 needs no break: after Z3 returns, control leaves the switch
            // and goes straight to the reply write.
            this.Z3(request, callbacks);
         }
      }

      // Reached by every handled code. Only the no-exception marker is written, so a caller
      // reading the reply sees success with no payload.
      reply.writeNoException();
      // true marks the code as recognised; the default branch is the only path that returns false.
      return true;
   }
}
